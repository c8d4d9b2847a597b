package ge

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Brush's companion factories under their R8 name (ge.c0_2): s = Brush.verticalGradient(colors) (the fading
 * background a chart line gets under it).
 */
object c0_2 {
    @JvmStatic fun s(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
