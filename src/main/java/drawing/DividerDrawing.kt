package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import colors.DividerColor

/** A Canvas body that draws a one-line divider across the canvas's width ([id] tells the call sites apart). */
class DividerDrawing(val id: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawLine(DividerColor, Offset(0f, 0f), Offset(scope.size.width, 0f), scope.size.height.coerceAtLeast(1f))
    }
}
