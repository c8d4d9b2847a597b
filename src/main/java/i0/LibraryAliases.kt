package i0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

/**
 * foundation's Arrangement under its R8 name, in the order the object declares them: a Start, b End, c Top,
 * d Bottom, e Center, f SpaceEvenly, g SpaceBetween, h SpaceAround; i = spacedBy (a dp value as Float).
 */
object h_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
    @JvmStatic fun i(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmStatic fun a(): Arrangement.Horizontal = a
    @JvmStatic fun b(): Arrangement.Horizontal = b
}

/** PaddingValues(start, top, end, bottom) under its R8 name; each side a dp value as Float. */
fun e1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** PaddingValues (a Scaffold's content padding) members under their R8 names: a = bottom, d = top padding (dp as Float). */
fun PaddingValues.a(): Float = calculateBottomPadding().value
fun PaddingValues.d(): Float = calculateTopPadding().value

/** ColumnScope (a Card's or a ModalBottomSheet's content receiver); a = align(modifier, alignment). */
fun ColumnScope.a(alignment: androidx.compose.ui.Alignment.Horizontal, modifier: androidx.compose.ui.Modifier) = with(this) { modifier.align(alignment) }

/** Arrangement as its callers name it (its members under their R8 names, see h_2). */
typealias Arrangement = h_2

/**
 * RowScopeInstance under its R8 name: a = the RowScope a Row hands its content, with its member
 * a(weight, modifier, fill) = modifier.weight(weight, fill).
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object n1_2 {
    @JvmField val a: RowScopeForms = RowScopeForms()
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class RowScopeForms : androidx.compose.foundation.layout.RowScope by androidx.compose.foundation.layout.RowScopeInstance {
    fun a(weight: Float, modifier: androidx.compose.ui.Modifier, fill: Boolean): androidx.compose.ui.Modifier =
        modifier.weight(weight, fill)
}

/**
 * A foundation-layout class under its R8 name (c_2): a = Spacer(modifier) in compiled form, the Composer first;
 * f = modifier.navigationBarsPadding() (what the bottom sheets pass as their modifier).
 */
object c_2 {
    @JvmStatic fun a(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        runtime.compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
    @JvmStatic fun f(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.navigationBarsPadding()
}

/**
 * FlowRow in compiled form under its R8 name: modifier, horizontalArrangement, verticalArrangement,
 * itemVerticalAlignment, maxItemsInEachRow, maxLines, content, the Composer, the changed flags and the defaults mask;
 * a defaulted argument arrives as null or 0.
 */
object g0_2 {
    @JvmStatic fun b(modifier: androidx.compose.ui.Modifier?, horizontalArrangement: Arrangement.Horizontal?,
                     verticalArrangement: Arrangement.Vertical?, itemVerticalAlignment: androidx.compose.ui.Alignment.Vertical?,
                     maxItemsInEachRow: Int, maxLines: Int, content: Any, composer: androidx.compose.runtime.Composer,
                     changed: Int, defaults: Int) = runtime.compose(composer) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.foundation.layout.FlowRow(modifier ?: androidx.compose.ui.Modifier,
            horizontalArrangement ?: Arrangement.Start, verticalArrangement ?: Arrangement.Top,
            itemVerticalAlignment ?: androidx.compose.ui.Alignment.Top,
            if (defaults and 16 != 0) Int.MAX_VALUE else maxItemsInEachRow,
            if (defaults and 32 != 0) Int.MAX_VALUE else maxLines,
            content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.FlowRowScope.() -> Unit)
    }
}
