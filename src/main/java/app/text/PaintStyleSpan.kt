/*
 * A character span that applies a PaintParams value to a TextPaint: PaintDefaults selects plain
 * fill, while a ShaderSpec switches to stroke and copies width, miter, join, cap and path effect
 * onto the paint.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import paint.PaintDefaults
import paint.PaintParams
import paint.ShaderSpec

class PaintStyleSpan(
    val style: PaintParams
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint gives nothing to change, so the method returns.
        paint ?: return

        // Other PaintParams types match neither branch and leave the paint unchanged.
        when (style) {
            PaintDefaults -> {
                paint.style = Paint.Style.FILL
            }

            is ShaderSpec -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.strokeWidth
                paint.strokeMiter = style.strokeMiter

                // Stroke join
                paint.strokeJoin = when (style.join) {
                    // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL, so a code of 7 gives
                    // MITER.
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER // fallback
                }

                // Stroke cap
                paint.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT // fallback
                }

                // A null shaderRef clears any earlier path effect instead of keeping it.
                paint.pathEffect = style.shaderRef?.pathEffect
            }
        }
    }
}
