/*
 * Builds the middle layer of the wheel as a composable lambda: a PieChart with spinState.pieCount
 * sectors in the given colours, swept by the current rotation value and clickable through onClick,
 * whose content is the SpinWheelPiesContent layer built from the same size and state arguments.
 */
package app.spinwheel2

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.piechart.PieChart
import app.wheelstate.SpinWheelState

/**
 * Rotation is read when the returned lambda runs, not when it is built, so each run sees the
 * current value; the pie radius is inset by both radiusOffsetDp and strokeWidth.
 */
fun SpinWheelFrameContent(
    modifier: Modifier,
    radiusDp: Float,
    radiusOffsetDp: Float,
    strokeWidth: Float,
    spinState: SpinWheelState,
    pieColors: List<Color>,
    onClick: () -> Unit,
    content: @Composable () -> Unit
): @Composable a_2.() -> Unit = {
    val sweepAngle = spinState.rotation.value
        PieChart(
            modifier = modifier,
            radiusDp = radiusDp - radiusOffsetDp - strokeWidth,
            sectors = spinState.pieCount,
            pieColors = pieColors,
            sweepAngle = sweepAngle,
            onClick = onClick,
            content = SpinWheelPiesContent(
                modifier = modifier,
                radiusDp = radiusDp,
                radiusOffsetDp = radiusOffsetDp,
                strokeWidth = strokeWidth,
                spinState = spinState,
                content = content
            )
        )

}
