package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// Compose graphics under the names these callers import.

/** RectangleShape (w1.h0_2.a) under each name its callers give it; backgroundShape is the one a screen background is drawn with. */
object Shapes {
    @JvmField val rectangle: Shape = RectangleShape
    @JvmField val RECTANGLE: Shape = RectangleShape
    @JvmField val Rectangle: Shape = RectangleShape
    @JvmField val backgroundShape: Shape = RectangleShape
}

/** Color.Unspecified's packed value for the Java caller that imports it as graphics.ColorValues (a ripple at this colour
 * keeps the theme's ripple colour). */
object ColorValues {
    @JvmField val DEFAULT: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
}

/** Color.Companion's constants and Color.copy(alpha) under the names the callers importing graphics.Colors use. */
object Colors {
    val White: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.White
    val WHITE: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.White
    val Black: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Black
    val RED: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Red
    val Transparent: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
    val TRANSPARENT: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
    /** The checkout screens' background (the fixed-line map, app.checkout2.MapScreen; its sibling screens use white). */
    @JvmField val BACKGROUND: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
    @JvmStatic fun copyWithAlpha(alpha: Float, color: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color = color.copy(alpha = alpha)
    @JvmStatic fun withAlpha(alpha: Float, color: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color = color.copy(alpha = alpha)
}
