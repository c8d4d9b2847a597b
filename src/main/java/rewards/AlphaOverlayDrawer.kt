package rewards

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.theme.ColorTokens

class AlphaOverlayDrawer(
    val radius: Float
) : (ContentDrawScope) -> Unit {
    override fun invoke(p1: ContentDrawScope) {
        // the content is drawn first, so the rounded rectangle covers it rather than lying beneath
        // it.
        p1.drawContent()
        val color = ColorTokens.LocalInverseSurface
        val radius = this.radius
        // the corner radius has the same value on both axes
        p1.drawRoundRect(color, cornerRadius = CornerRadius(radius, radius))
    }
}
