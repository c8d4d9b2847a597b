/*
 * Paints a progress ring: a full track circle, then a clockwise arc from the top whose sweep is
 * the progress fraction of 360 degrees.
 */
package app.progress

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class CircularProgressDrawer(
    private val trackColor: Color,
    private val strokeWidth: Dp,
    private val progressColor: Color,
    private val progressState: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Draw background track
            drawArc(
                color = trackColor,
                startAngle = 270f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )
            // Draw progress, starting at the top
            val progressAngle = progressState.value * 360
            // Reading progressState inside the draw call lets animation frames redraw without
            // recomposing; a value of 0.25 gives a 90-degree sweep ending at the right.
            drawArc(
                color = progressColor,
                startAngle = 270f,
                sweepAngle = progressAngle,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )
        }
    }
}
