package app.contact

import accessibility.SwitchLambda
import app.design.scaledDp
import app.helpsupport.videodetail.ListDetailItemResponse
import app.rewards.model.o_2
import c1.m_2
import androidx.compose.runtime.Composer
import components.AppText
import i0.h_2
import i0.k1_2
import androidx.compose.foundation.layout.ColumnScope
import listactions.ItemClickAction
import o2.k_2
import theme.AppColors
import w2.n_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*

/**
 * A help entry's row (the help screen's category card, ItemGrid): the first commit's ScreenContentLambda variant 0
 * (app/contact/ScreenContentLambda.kt) with its two captures, moved here whole as that file stays out of the build
 * (ScreenContentLambda forwards its variant 0 here).
 */
class HelpItemRow(
    val firstCapture: Any?,
    val secondCapture: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(value1: Any?, value2: Any?, value3: Any?): Any? {
        val emptyValue: c1.g1_2 = m_2.a
        val second = secondCapture
        val first = firstCapture
        val centerVertically: p1.i_2 = p1.c_2.k
        // Clickable row of height scaledDp(56): a 20-unit lead gap, an icon tinted primaryText, then the title, or "" when
        // null (the entry's icon and title are its tileIcon and tileName; the first commit read them as iconUrl and title).
        val item = first as ListDetailItemResponse
        val onItemClick = second as Function2<*, *, *>
        val scope = value1 as ColumnScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val fillSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
            val itemChanged = composer.h(item)
            var semanticsBlock = composer.N()
            // The semantics block is rebuilt when item changes, and the click action when
            // item or onItemClick does.
            if (itemChanged || semanticsBlock === emptyValue) {
                semanticsBlock = SwitchLambda(item, 21)
                composer.k0(semanticsBlock)
            }
            val semanticsModifier = n_2.a(fillSize, false, semanticsBlock as Function1<Any?, Unit>)
            val clickChanged = composer.h(item) or composer.h(onItemClick)
            var onClick = composer.N()
            if (clickChanged || onClick === emptyValue) {
                onClick = ItemClickAction(2, item, onItemClick)
                composer.k0(onClick)
            }
            val rowModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.d_2.b(semanticsModifier, null, onClick as Function0<*>, 7),
                scaledDp(56, composer))
            val rowPolicy = k1_2.a(h_2.a, centerVertically, composer, 48)
            val keyHash = composer.P
            val locals = composer.n()
            val rowNodeModifier = p1.a_2.c(composer, rowModifier)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowPolicy, k_2.f)
            c1.c_2.q(composer, locals, k_2.e)
            val setKeyHash = k_2.g
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, rowNodeModifier, k_2.d)
            val startGap = scaledDp(20, composer)
            val rowBase = o_2.b
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.r(rowBase, startGap))
            val iconPainter = ra.d_2.x(item.tileIcon, 0, composer, 0, 6)
            val iconModifier = androidx.compose.foundation.layout.c_2.n(rowBase, scaledDp(24, composer))
            val color = AppColors.primaryText
            yp.c_2.f(iconPainter, null, iconModifier, null, null, 0.0F, w1.k_2(color, 5), composer, 1572912, 56)
            val title = item.tileName
            AppText(title ?: "", (composer.l(qc_2.a) as pc).f,
                androidx.compose.foundation.layout.b_2.o(rowBase, scaledDp(12, composer), 0.0F, 0.0F, 0.0F, 14),
                color, null, 5, 0L, 0, 0, 0, composer, 3072, 976)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }
}
