package work.space.superapp.presentation.activities.user.dashboard.verficaton_bottomsheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import work.space.superapp.R
import work.space.superapp.presentation.widgets.CustomText

@Composable
fun RowScope.ConFormOpenButton(){
    Text(text = "Open BottomSheet")
}
/**
 * The text colour is fixed rather than taken from the theme, black here and white for Try Again,
 * so each needs a contrasting background.
 */
@Composable
fun RowScope.ConFormCancelButton(){
    CustomText(
        text = "Cancel", textStyle = MaterialTheme.typography.headlineSmall,
        color = Color.Black
    )
}

@Composable
fun RowScope.ConFormTryAgainButton(){
    CustomText(
        text = "Try Again", textStyle = MaterialTheme.typography.headlineSmall,
        color = Color.White
    )
}
/**
 * A null contentDescription leaves this icon unannounced by screen readers.
 */
@Composable
fun ConFormCloseIcon(){
    Icon(painterResource(id = R.drawable.cross_icon), contentDescription = null)
}
