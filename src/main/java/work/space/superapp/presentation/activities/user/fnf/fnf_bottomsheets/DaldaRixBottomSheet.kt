package work.space.superapp.presentation.activities.user.fnf.fnf_bottomsheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

import work.space.superapp.R
import work.space.superapp.presentation.widgets.CustomText

@Composable
fun RowScope.DaldaRixAddNumberTitle() {
    // copy keeps the rest of headlineMedium and overrides only the font size. 16.ssp scales that
    // size with the screen.
    CustomText(
        text = "Add Number", color = Color.White,
        textStyle = MaterialTheme.typography.headlineMedium.copy(
            fontSize = 16.ssp
        )
    )

}
@Composable
fun DaldaRixCloseIcon() {
    // Screen readers announce "close". 44.sdp scales the icon's size with the screen instead of
    // fixing it in dp.
    Icon(painterResource(id = R.drawable.cross_icon),
        contentDescription = "close",
        modifier = Modifier.size(44.sdp)
    )
}
