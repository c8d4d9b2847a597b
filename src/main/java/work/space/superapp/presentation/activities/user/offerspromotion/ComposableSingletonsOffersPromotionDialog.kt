package work.space.superapp.presentation.activities.user.offerspromotion

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ir.kaaveh.sdpcompose.sdp
import work.space.superapp.R
import work.space.superapp.theme.white

// White cross icon used by the offers promotion dialog.
val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.white_cross_arrow_icon),
        contentDescription = null,
        modifier = Modifier.size(25.sdp),
        tint = white
    )
}
