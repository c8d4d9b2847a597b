package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// foundation-layout's SizeKt and PaddingKt (with OffsetKt) under their R8 names. As in compiled code, a dp value is
// the Float that Dp holds, and a trailing mask marks the parameters left at their defaults (bit 0 = first).

private fun Float.orDefault(mask: Int, bit: Int, default: Dp = 0.dp): Dp = if (mask and (1 shl bit) != 0) default else this.dp

/** SizeKt: d fillMaxWidth, c fillMaxSize, f height, r width, n size, o size(width, height); v fillMaxWidth() at its default. */
object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun r(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun n(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun o(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun v(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    /** t = wrapContentHeight() at its defaults. */
    @JvmStatic fun t(modifier: Modifier): Modifier = modifier.wrapContentHeight()
    // The same members under SizeKt's own names, for callers that import this object as SizeKt.
    @JvmField val FillWholeMaxSize: Modifier = c
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = d(modifier, fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = f(modifier, height)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = r(modifier, width)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = n(modifier, size)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = o(modifier, width, height)
    @JvmStatic fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}

/**
 * PaddingKt (and OffsetKt): o padding(start, top, end, bottom) with a default mask, m padding(horizontal, vertical)
 * with a mask, l padding(horizontal, vertical), n padding(start, top, end, bottom), k padding(all),
 * j padding(PaddingValues), i offset(x, y) with a mask; b and d build PaddingValues.
 */
object b_2 {
    @JvmStatic fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any? = null): Modifier =
        modifier.padding(start.orDefault(mask, 0), top.orDefault(mask, 1), end.orDefault(mask, 2), bottom.orDefault(mask, 3))
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.orDefault(mask, 0), vertical.orDefault(mask, 1))
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun j(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
    @JvmStatic fun i(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = modifier.offset(x.orDefault(mask, 0), y.orDefault(mask, 1))
    @JvmStatic fun b(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal.orDefault(mask, 0), vertical.orDefault(mask, 1))
    @JvmStatic fun d(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(start.orDefault(mask, 0), top.orDefault(mask, 1), end.orDefault(mask, 2), bottom.orDefault(mask, 3))
    // The same members under PaddingKt's own names, for callers that import this object as PaddingKt.
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = k(modifier, all)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = l(modifier, horizontal, vertical)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = m(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = m(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        n(modifier, start, top, end, bottom)
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        o(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingEachDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        o(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        o(modifier, start, top, end, bottom, mask)
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
}
