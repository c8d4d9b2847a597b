/*
 * Text foreground style that paints glyphs with a shader brush at the given alpha; color reports
 * Unspecified, so the brush is used.
 */
package ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.style.TextForegroundStyle

internal data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
) : TextForegroundStyle {

    override val color: Color
        get() = Color.Unspecified

    override val brush: Brush
        get() = value

}
