/*
 * Singleton shape whose outline is an oval fitted to the bounds built from size; every CircleShape
 * compares equal and shares one constant hash.
 */
package app.reveal

import android.graphics.RectF
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

object CircleShape : RevealShape {
    override fun createOutline(
        size: Long,
        density: Density,
        layoutDirection: LayoutDirection,
    ): w1.g0_2 {
        val path = w1.j_2.a()
        val rect = ha.b_2.m(0L, size)
        val direction = w1.f0_2.CounterClockwise
        // The RectF is allocated only when the path has none, then its bounds are overwritten
        // before addOval.
        if (path.b == null) {
            path.b = RectF()
        }
        val bounds = path.b!!
        bounds.set(rect.a, rect.b, rect.c, rect.d)
        path.a.addOval(path.b!!, w1.j_2.b(direction))
        return path
    }

    override fun toString() = "Circle"

    override fun equals(
        other: Any?,
    ) = other is CircleShape

    override fun hashCode(): Int = 775155914
}
