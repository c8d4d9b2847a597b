package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

// foundation's BackgroundKt, BorderKt and ClickableKt under their R8 names. As in compiled code, a colour is the
// Long that Color holds; a trailing mask marks the parameters left at their defaults.

/** BackgroundKt / BorderKt: b background(color, shape), c background(color), a border(stroke, shape). */
object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun c(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()), RectangleShape)
    // The same two with the colour as a Color, as most restored callers pass it.
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
    @JvmStatic fun c(modifier: Modifier, color: Color): Modifier = modifier.background(color, RectangleShape)
    @JvmStatic fun a(modifier: Modifier, border: BorderStroke, shape: Shape, mask: Int): Modifier =
        modifier.border(border, if (mask and 2 != 0) RectangleShape else shape)
    /** background(brush, shape) (alpha at its default); bit 1 of the mask, or a null shape, leaves the shape at RectangleShape. */
    @JvmStatic fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
    // BackgroundKt's own name, for callers that import this object as BackgroundKt.
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = b(modifier, color, shape)
    @JvmStatic fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
    @JvmStatic fun background(modifier: Modifier, brush: Brush, shape: Shape): Modifier = modifier.background(brush, shape)
}

/** ClickableKt: b clickable(onClick) with the other parameters at their defaults, a clickable(source, indication, enabled, role, onClick). */
object d_2 {
    @JvmStatic fun b(modifier: Modifier, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(onClickLabel = if (mask and 2 != 0) null else onClickLabel, onClick = onClick)
    /** The same with the click action held as a Function0 of any result, as compiled callers cast it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("bAnyResult") fun b(modifier: Modifier, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        b(modifier, onClickLabel, onClick as () -> Unit, mask)
    @JvmStatic @JvmName("a") fun a(modifier: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?,
                     onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(source, indication, enabled = if (mask and 4 != 0) true else enabled, role = if (mask and 16 != 0) null else role, onClick = onClick)
    // ClickableKt's own name, for callers that import this object as ClickableKt.
    @JvmStatic fun clickable(modifier: Modifier, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        b(modifier, onClickLabel, onClick, mask)
}
