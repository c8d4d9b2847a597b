/*
 * Groups a wheel's selected, border and text colours with its slice colours.
 */
package app.spinwheel2

import androidx.compose.ui.graphics.Color

class WheelPieStyle(
    val selectedColor: Long,
    val borderColor: Long,
    val textColor: Long,
    val pieColors: List<Color>
)
