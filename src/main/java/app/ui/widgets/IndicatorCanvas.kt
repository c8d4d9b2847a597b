package app.ui.widgets

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import app.home.HomeViewModel2
import w1.*
import androidx.compose.ui.graphics.Color

/**
 * Draws a filled triangle that points down on a canvas.
 *
 * The triangle's top edge is as wide as the canvas and its tip touches the bottom edge.
 * Its horizontal position follows the current value of [HomeViewModel2.alpha],
 * shifted to the left by [offset].
 *
 * Both values of [mode] draw the same shape.
 *
 * @param state HomeViewModel2 holding the value that positions the triangle.
 * @param offset Amount subtracted from the triangle's horizontal position.
 * @param mode Selects the drawing branch.
 */
class IndicatorCanvas(private val state: HomeViewModel2 , private val offset : Float, private val mode : Int) : (DrawScope) -> Unit {

    /**
     * Both branches of mode build the same path, so every mode value draws the same triangle.
     */
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            when(mode) {
                0 -> {
                    val path = Path().apply {
                        // The left corner sits at alpha minus offset and the triangle always spans
                        // the canvas width. For example, with alpha 100, offset 20 and width 40,
                        // the corners are at x=80 and x=120 and the tip is at (100, height).
                        moveTo(x = state.alpha.value - offset, y = 0f)
                        lineTo(x = state.alpha.value - offset + size.width, y = 0f)
                        lineTo(
                            x = state.alpha.value - offset + size.width / 2 ,
                            y = size.height
                        )
                        close()
                    }
                    // The style is Fill, so the area enclosed by the closed path is painted, not
                    // just its outline.
                    drawPath(path = path , color = Color(Color.f.toULong()) , style = Fill)
                }
                else -> {
                    val path = Path().apply {
                        moveTo(x = state.alpha.value - offset, y = 0f)
                        lineTo(x = state.alpha.value  - offset + size.width, y = 0f)
                        lineTo(
                            x = state.alpha.value - offset + size.width / 2 ,
                            y = size.height
                        )
                        close()
                    }
                    drawPath(path = path , color = Color(Color.f.toULong()) , style = Fill)
                }
            }
        }
    }

}
