package app.spinwheel2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.analytics4.AnalyticsEvent
import app.colors.parseColorOrDefault
import spinwheel2.SpinTheWheelResponse
import appstate.AppUtils

/**
 * Draws sliceCount sectors, each sliceAngle wide. With 6 slices of 60 degrees, sector 2 starts at
 * startAngle + 120 + 270. selectedItemState must hold a SpinTheWheelResponse or null, because any
 * other AnalyticsEvent makes the cast throw.
 */
fun PieSlicesDrawer(
    sliceCount: Int,
    sliceAngle: Float,
    startAngle: Float,
    pieColors: List<Color>,
    selectedItemState: State<AnalyticsEvent?>
): DrawScope.() -> Unit = {
    val size = Size(size.width, size.height)
    for (i in 0 until sliceCount) {
        // Start angle of sector i, shifted by 270 degrees so the first sector begins at the top
        val startAngle2 = startAngle + (sliceAngle * i) + 270
        // Sectors without a colour in the list fall back to a default
        val startColor = pieColors.getOrElse(i) { Color.Transparent }

        // With an arc colour set, it shows as a thin edge beside each slice
        if (AppUtils.isNonBlank((selectedItemState.value as SpinTheWheelResponse?)?.arcColor)) {
            drawArc(
                color = parseColorOrDefault(
                    (selectedItemState.value as SpinTheWheelResponse?)?.arcColor ?: "#a6ce3a"
                ),
                startAngle2,
                sliceAngle,
                true,
                size = size
            )
            // Drawn after the arc-coloured sector and 0.5 degrees narrower, so it covers all of
            // that sector except a 0.5 degree strip at its far end.
            drawArc(
                color = startColor,
                startAngle2,
                sliceAngle - 0.5F,
                true,
                size = size
            )
        } else {
            drawArc(
                color = startColor,
                startAngle2,
                sliceAngle,
                true,
                size = size
            )
        }
    }
}
