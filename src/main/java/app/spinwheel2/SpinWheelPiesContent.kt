/*
 * Builds the innermost layer of the wheel: a CircleLayout that places the caller's content around
 * pieCount sectors, framed by a white border 10 sdp wide with 200 sdp rounded corners.
 */
package app.spinwheel2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.circlelayout.CircleLayout
import app.util4.sdpToDp
import app.wheelstate.SpinWheelState

/**
 * The border is appended to the passed modifier, so the caller's modifiers stay in effect; the
 * layout uses the same inset radius as the pie chart and takes rotation.value as its sectorAngle.
 */
fun SpinWheelPiesContent(
    modifier: Modifier,
    radiusDp: Float,
    radiusOffsetDp: Float,
    strokeWidth: Float,
    spinState: SpinWheelState,
    content: @Composable () -> Unit
): @Composable a_2.() -> Unit = {
    val offerBgBrush = modifier.border(
        width = 10.sdpToDp(),
        Color.White,
        RoundedCornerShape(200.sdpToDp())
    )
    CircleLayout(
        modifier = offerBgBrush,
        radiusDp = radiusDp - radiusOffsetDp - strokeWidth,
        sectors = spinState.pieCount,
        sectorAngle = spinState.rotation.value,
        content = { content() }
    )
}
