/*
 * Draws the path from drawRoundedRect plus a V that points below the bottom edge, centred on a
 * Float read from the measure context. Without that Float the superclass draws instead.
 */
package shape2

import android.graphics.Paint
import android.graphics.Path
import app.notification.payload.ViewModel2
import draw.DrawContext
import kotlin.math.min

class NotchedBarRenderer(all: Percent) : ViewModel2(all, all, all, all) {

    val notchDepth = 6f
    override fun draw(
        context: DrawContext,
        paint: Paint,
        path: Path,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {

        // When the measure context holds no Float, the superclass draws and nothing below runs.
        val notchCenter = context.measureContext.get<Float>() ?: run {
            super.draw(context, paint, path, left, top, right, bottom)
            return
        }

        drawRoundedRect(context, path, left, top, right, bottom)

        // Shadows the field with its pixel value, which sets both the depth of the V and the cap
        // on its half-width.
        val notchDepth = context.measureContext.toPixels(notchDepth)
        val width = right - left
        val height = bottom - top
        val rectSize = min(width, height)

        val edge = with(context.measureContext){
            density
            val v = cornerScale(width, height)
            with(context.measureContext){
                density
                val s = (startPercent as Percent).scale(rectSize)
                density
                val e = (endPercent as Percent).scale(rectSize)
                left + v * s to right - v * e
            }
        }

        // Calculate notch horizontal range
        val maxNotchWidth = (edge.second - edge.first) / 2f
        // The half-width is the depth, capped at half the span and never negative; a span of 20
        // with depth 18 gives 10.
        val notchHalfWidth = (if (maxNotchWidth < 0f) 0f else maxNotchWidth).let {
            if (notchDepth > it) it else notchDepth
        }
        // Null for an empty span, so no V is drawn; otherwise the start is clamped so the full
        // width, twice the half-width, stays inside the span.
        val notchStart = (notchCenter - notchHalfWidth).takeIf { edge.first < edge.second }?.coerceIn(edge.first, edge.second - notchHalfWidth * 2)
        notchStart?.also {
            path.moveTo(it, bottom)
            path.lineTo(notchCenter, bottom + notchDepth)
            path.lineTo(it + notchHalfWidth * 2, bottom)
        }
        path.close()
        context.canvas.drawPath(path, paint)
    }
}
