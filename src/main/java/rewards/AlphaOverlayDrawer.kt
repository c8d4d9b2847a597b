package rewards

import app.util4.DrawUtils
import drawing.DrawScope
import app.theme.ColorTokens

class AlphaOverlayDrawer(
    val radius: Float
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // the content is drawn first, so the rounded rectangle covers it rather than lying beneath
        // it.
        p1.drawContent()
        val color = ColorTokens.LocalInverseSurface
        val radius = this.radius
        // the radius is packed into one long with the same value in both halves
        DrawUtils.drawRoundRect(p1, color, 0L, 0L,
            (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), null, 214)
    }
}
