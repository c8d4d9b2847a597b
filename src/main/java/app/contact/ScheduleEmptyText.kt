package app.contact

import app.design.scaledDp
import app.design.scaledSp
import app.language.LocalizedLabels
import app.rewards.model.o_2
import androidx.compose.runtime.Composer
import components.AppText
import i0.h_2
import i0.q_2
import o2.k_2
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The scheduled payments' empty text ("no scheduled payment found", in the list's column): the first commit's
 * ScreenContentLambda variant 7 (app/contact/ScreenContentLambda.kt) with its two captures, moved here whole as that
 * file stays out of the build (ScreenContentLambda forwards its variant 7 here); the list (schedulelist.ScheduleListContent)
 * adds it when no payment passes the filter.
 */
class ScheduleEmptyText(
    val firstCapture: Any?,
    val secondCapture: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(value1: Any?, value2: Any?, value3: Any?): Any? {
        val base = o_2.b
        val second = secondCapture
        val first = firstCapture
                val columnModifier = first as Modifier
                val itemScope = value1 as LazyItemScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val centerHorizontally: p1.h_2 = p1.c_2.n
                    val columnPolicy = q_2.a(h_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                    val factory = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, k_2.f)
                    c1.c_2.q(composer, locals, k_2.e)
                    val setKeyHash = k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, columnNodeModifier, k_2.d)
                    AppText(((second as Lazy<*>).value as LocalizedLabels)
                        .getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_no_scheduled_payment_found"),
                        m0_2.a((composer.l(qc_2.a) as pc).d, 0L, scaledSp(14, composer), null, null, 0L, 0, 0L, null,
                            16777213),
                        androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.d(base, 1.0F),
                            0.0F, scaledDp(20, composer), 0.0F, scaledDp(8, composer), 5), 0L, null, 0, 0L, 0, 0, 0,
                        composer, 0, 1016)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
    }
}
