package work.space.superapp.presentation.activities.user.dashboard.verficaton_bottomsheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import work.space.superapp.R

/**
 * The RowScope receiver means this can only be called inside a Row, such as a button's content
 * lambda.
 */
@Composable
fun RowScope.AddAnEmailOpenButton(){
    Text(text = "Open BottomSheet")
}
/**
 * A null contentDescription hides this icon from screen readers.
 */
@Composable
fun AddAnEmailCloseIcon(){
    Icon(painterResource(id = R.drawable.cross_icon), contentDescription = null)
}
