package o

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Ring widths of a donut chart slice, as DonutChart draws them: wider when selected. */
object DonutStroke {
    val selected: Dp = 26.dp
    val unselected: Dp = 16.dp
}
