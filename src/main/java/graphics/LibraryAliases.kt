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
