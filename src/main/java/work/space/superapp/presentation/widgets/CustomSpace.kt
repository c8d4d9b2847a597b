package work.space.superapp.presentation.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A square gap of the given size. */
@Composable
fun CustomSpace(size: Dp) {
    Spacer(Modifier.size(size))
}
