package w1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

// Compose graphics' Color companion colours under their R8 names (w1 = androidx.compose.ui.graphics). As in compiled code, a colour is
// the Long that Color holds. Named from how the callers use them, which matches the companion's declaration order
// after R8 dropped the unused colours: b Black (text and overlays drawn dark), c DarkGray (pager dots), d Gray
// (secondary text, idle borders), f White (scrolled bars, indicator fills, card containers), g Red (error
// borders), j Transparent.

val Color.Companion.b: Long get() = Black.value.toLong()
val Color.Companion.c: Long get() = DarkGray.value.toLong()
val Color.Companion.d: Long get() = Gray.value.toLong()
val Color.Companion.f: Long get() = White.value.toLong()
val Color.Companion.g: Long get() = Red.value.toLong()
val Color.Companion.j: Long get() = Transparent.value.toLong()

/** Color.copy(alpha): the colour with the given alpha, as a packed Long (compiled callers) or as a Color. */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
fun Color.Companion.b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

/** Compose graphics' top-level functions, merged by R8 into one class: a = RectangleShape, A = toArgb. */
object h0_2 {
    @JvmField val a: Shape = RectangleShape
    @JvmStatic fun A(color: Long): Int = Color(color.toULong()).toArgb()
    @JvmStatic fun A(color: Color): Int = color.toArgb()
}

/**
 * BlendModeColorFilter(color, blendMode) under its R8 name: the colour as a Long or a Color, the blend mode as the
 * Int that BlendMode holds (5 = SrcIn, what ColorFilter.tint uses by default).
 */
fun k_2(color: Any, blendMode: Int): androidx.compose.ui.graphics.ColorFilter =
    androidx.compose.ui.graphics.BlendModeColorFilter(color as? Color ?: Color((color as Long).toULong()), blendModes[blendMode])

private val blendModes = androidx.compose.ui.graphics.BlendMode.run {
    listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate, Screen,
        Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply, Hue,
        Saturation, Color, Luminosity)
}

/**
 * LinearGradient under its R8 name; a0_2(colors, start, end) = Brush.linearGradient(colors, start, end), the colours
 * as Color or Long and the offsets as the Long that Offset holds (0 to Offset.Infinite is the default extent).
 */
typealias a0_2 = androidx.compose.ui.graphics.LinearGradient
fun a0_2(colors: List<*>, start: Long, end: Long): androidx.compose.ui.graphics.LinearGradient =
    androidx.compose.ui.graphics.Brush.linearGradient(
        colors.map { it as? Color ?: Color((it as Long).toULong()) },
        androidx.compose.ui.geometry.Offset(start),
        androidx.compose.ui.geometry.Offset(end)
    ) as androidx.compose.ui.graphics.LinearGradient
