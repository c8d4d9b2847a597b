/*
 * Builds the outermost layer of the wheel as a composable lambda: a ClickableCircleBox drawn with
 * a stroke and start and end colours, whose content is the SpinWheelFrameContent layer built from
 * the same arguments, so the caller's content ends up nested inside the circle box, the pie chart
 * and the circle layout.
 */
package app.spinwheel2

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.circlebox.ClickableCircleBox
import app.wheelstate.SpinWheelState

/**
 * The box radius is radiusDp - radiusOffsetDp, while the inner layers also subtract strokeWidth:
 * 150, 10 and 6 give 140 here and 134 inside; the same onClick reaches both the box and the pie
 * chart.
 */
fun SpinWheelSelectorContent(
    modifier: Modifier,
    radiusDp: Float,
    radiusOffsetDp: Float,
    spinState: SpinWheelState,
    strokeWidth: Float,
    startColor: Long,
    endColor: Long,
    onClick: () -> Unit,
    pieColors: List<Color>,
    content: @Composable () -> Unit
): @Composable a_2.() -> Unit = {
    val sweepAngle = spinState.rotation.value

    ClickableCircleBox(
        modifier = modifier,
        radiusDp = radiusDp - radiusOffsetDp,
        sectors = spinState.pieCount,
        strokeThickness = strokeWidth,
        startColor = startColor,
        endColor = endColor,
        sweepAngle = sweepAngle,
        onClick = onClick,
        content = SpinWheelFrameContent(
            modifier = modifier,
            radiusDp = radiusDp,
            radiusOffsetDp = radiusOffsetDp,
            strokeWidth = strokeWidth,
            spinState = spinState,
            pieColors = pieColors,
            onClick = onClick,
            content = content
        )
    )
}
