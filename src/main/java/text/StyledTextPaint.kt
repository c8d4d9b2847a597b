/*
 * Extends Android's TextPaint with setters that take Compose styling values (blend mode, brush,
 * solid color, draw style, shadow and text decoration) and apply them to the paint. Each setter
 * remembers the last value it applied and returns early when given that value again, and most also
 * ignore null, so repeated calls with unchanged styling do no work. Settings that TextPaint lacks
 * go through an AndroidPaint wrapper of this same paint, created on first use. Brush and solid
 * color share state, so applying one clears what the other cached.
 */
package text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration

internal class StyledTextPaint(flags: Int) : TextPaint(flags) {

    private var paintDelegate: AndroidPaint? = null
    /**
     * Created on first access and then reused; it wraps this paint, so what is set through it
     * lands on this TextPaint.
     */
    private val paintProxy get() = paintDelegate ?: AndroidPaint(this).also { paintDelegate = it }

    /**
     * Starts at BlendMode.SrcOver, the paint's default, so a first call with SrcOver is skipped
     * and never reaches the paint.
     */
    private var argbColor = BlendMode.SrcOver
    /**
     * Sets the paint's blend mode through paintProxy, skipping a value equal to the last one
     * applied.
     */
    fun setArgbColor(value: BlendMode) {
        if (argbColor == value) return
        paintProxy.blendMode = value
        argbColor = value
    }

    private var solidColor: Color? = null
    private var brush: Brush? = null
    private var shaderState: State<Shader?>? = null
    private var shaderSize: Size? = null

    /**
     * Null clears the cached brush, size and shader and removes the paint's shader. A SolidColor
     * is combined with alpha and applied as a color. A ShaderBrush sets a shader, and any other
     * Brush returns without changes.
     */
    fun applyBrush(newBrush: Brush?, size: Size, alpha: Float) {
        if (newBrush == null) {
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
            return
        }

        val solid = newBrush as? SolidColor
        if (solid != null) {
            applySolidColor(Color(g2.c_2.H(alpha, solid.value.value.toLong()).toULong()))
            return
        }

        val shaderBrush = newBrush as? ShaderBrush ?: return
        // The shader is only rebuilt when the brush or the size changes
        val sameBrushAndSize = brush == shaderBrush && shaderSize == size
        // A first call at 100 by 40 builds a shader, a repeat with the same brush and size reuses
        // it, and 200 by 40 builds a new one. An unspecified size skips the rebuild, so if none
        // was built before, shaderState stays null and the paint's shader is set to null.
        if (!sameBrushAndSize && size != Size.Unspecified) {
            brush = shaderBrush
            shaderSize = size
            // createShader runs when value is first read, just below.
            shaderState = derivedStateOf {
                shaderBrush.createShader(size)
            }
        }

        paintProxy.shader = shaderState?.value
        // Clearing solidColor lets a later applySolidColor with the previous color take effect
        // instead of being skipped as unchanged.
        solidColor = null
        Attributes2.applyAlpha(this, alpha)
    }

    fun applySolidColor(value: Color) {
        // Color.Unspecified is ignored, leaving the current color and shader in place.
        if (solidColor == value || value == Color.Unspecified) {
            return
        }
        solidColor = value
        color = value.toArgb()
        // Clearing the shader matters because a paint with a shader draws from the shader rather
        // than from its color's RGB.
        shaderState = null
        brush = null
        shaderSize = null
        shader = null
    }

    private var drawStyle: DrawStyle? = null
    fun setDrawStyle(style: DrawStyle?) {
        // Null is ignored and leaves the previous style applied.
        if (style == null || drawStyle == style) return
        drawStyle = style
        when (style) {
            // Fill only switches the style; stroke width, miter, join, cap and path effect left by
            // an earlier Stroke stay on the paint.
            Fill -> {
                setStyle(Paint.Style.FILL)
            }

            is Stroke -> {
                paintProxy.style = PaintingStyle.Stroke
                paintProxy.strokeWidth = style.width
                paintProxy.strokeMiterLimit = style.miter
                paintProxy.strokeJoin = style.join
                paintProxy.strokeCap = style.cap
                paintProxy.pathEffect = style.pathEffect
            }
        }
    }

    private var shadow: Shadow? = null
    fun setShadow(value: Shadow?) {
        if (value == null || shadow == value) return
        shadow = value
        if (value == Shadow.None) {
            clearShadowLayer()
        } else {
            // On Android a blur radius of 0 removes the shadow layer, so 0 is raised to
            // Float.MIN_VALUE to keep a sharp shadow.
            setShadowLayer(
                if (value.blurRadius == 0f) Float.MIN_VALUE else value.blurRadius,
                value.offset.x,
                value.offset.y,
                value.color.toArgb()
            )
        }
    }

    private var textDecoration: TextDecoration? = null
    fun setTextDecoration(value: TextDecoration?) {
        if (value == null || textDecoration == value) return
        textDecoration = value
        val mask = value.mask
        // Each flag tests one bit: bit 1 for underline and bit 2 for strike-through, so mask 3
        // sets both and mask 2 sets only strike-through.
        isUnderlineText = mask or 1 == mask
        isStrikeThruText = mask or 2 == mask
    }
}
