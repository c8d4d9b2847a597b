package app.payment.ui3

import spacing.AppUtils.LoadingIndicator as renderLoadingSpinner
import app.ui.components.VerticalSpacer as renderVerticalSpacer
import app.dashboard.ui.BackAction
import app.forms.TextComposables
import payments.PaymentsViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.util.sdpToDp
import app.util.sdpToSp
import c1.m_2
import androidx.compose.runtime.Composer
import com.telmetec.R
import i0.h_2
import i0.k1_2
import androidx.compose.foundation.lazy.LazyItemScope
import o2.k_2
import o2.l
import app.rewards.model.a_2
import p1.c_2
import app.rewards.model.o_2
import unnamed.RuntimeUtils
import graphics.matrix.h0_2
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import z2.*
import p1.c

/**
 * PaymentsItemContent's kind 0 (the Payments tab's transaction-history header with its filter row), moved whole: the
 * rest of that class does not build.
 */
class PaymentsHistoryHeader(
    @JvmField val viewModel: PaymentsViewModel,
    @JvmField val stringsLazy: Lazy<LocalizedLabels>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Int)

        // The second argument is false only when bit 4 of changed is set and bit 0 is
        // clear. For example, changed = 16 gives 16 and 17 = 16, so it is false, while
        // changed = 17 gives 17, so it is true. When Q returns false, only T() runs and
        // nothing below is emitted.
        if (composer.Q(changed and 1, (changed and 17) != 16)) {
            renderLoadingSpinner(20, composer, 6)
            val measurePolicy = k1_2.a(
                h_2.g,
                c_2.k,
                composer,
                54
            )

            val modifier = androidx.compose.foundation.layout.c_2.d(o_2.b, 1f)
            val compositeKeyHashCode = composer.P
            val compositionLocal = composer.n()
            val mergedModifier = a_2.c(composer, modifier)

            l.j.javaClass
            val factory = k_2.b
            composer.d0()
            // O selects between m(factory) and n0(). The same factory and the same choice
            // are used again for the nested row further down.
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }

            c1.c_2.q(composer, measurePolicy, k_2.f)
            c1.c_2.q(composer, compositionLocal, k_2.e)

            val setCompositeKeyHash = k_2.g
            // The key hash is written only when O is set or N() differs from
            // compositeKeyHashCode. An unchanged key therefore causes no update.
            if (!composer.O && composer.N() == compositeKeyHashCode) {
                // skip
            } else {
                RuntimeUtils.updateNodeInt(
                    compositeKeyHashCode,
                    composer,
                    compositeKeyHashCode,
                    setCompositeKeyHash
                )
            }

            c1.c_2.q(composer, mergedModifier, k_2.d)

            // The label is looked up by key on every run. stringsLazy is initialised on
            // the first read of value and cached after that.
            val transactionHistoryText =
                stringsLazy.value.getLabel("PAYMENTS_SCREEN_btn_transaction_history")

            val primaryColor = ColorTokens.primaryText
            val typoLocal = qc_2.a

            TextComposables.styledText(
                transactionHistoryText,
                m0_2.a(
                    (composer.l(typoLocal) as pc).e,
                    0L,
                    sdpToSp(18, composer),
                    null,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    16777213
                ),
                null,
                primaryColor,
                null,
                0,
                0L,
                0,
                0,
                0,
                composer,
                3072,
                1012
            )

            val paddedModifier = c.a_2.v(
                androidx.compose.foundation.layout.c_2.f(o_2.b, sdpToDp(28, composer)),
                androidx.compose.foundation.shape.RoundedCornerShape(8)
            )

            val borderStroke = u7.g_2.d(1f, ColorTokens.outline)

            val borderModifier = androidx.compose.foundation.a_2.b(
                sa.f_2.n(
                    paddedModifier,
                    borderStroke.width,
                    borderStroke.brush,
                    q0.f_2.b(10f)
                ),
                ColorTokens.background,
                q0.f_2.b(10f)
            )

            val vm = viewModel
            // A new BackAction is built only when j(vm) reports a change or the slot holds
            // m_2.a. Otherwise the stored one is reused, so the click handler keeps its
            // identity across runs.
            val composerLocal = composer.j(vm)
            var existingValue = composer.N()

            if (!composerLocal && !(existingValue === m_2.a)) {
                // skip
            } else {
                existingValue = BackAction(vm, 9)
                composer.k0(existingValue)
            }

            // This cast assumes the slot holds a Function0. Any other stored value fails
            // here.
            val clickModifier = androidx.compose.foundation.d_2.b(
                borderModifier,
                null,
                existingValue as Function0<Unit>,
                7
            )

            val rowMeasurePolicy = k1_2.a(
                h_2.a,
                c_2.k,
                composer,
                48
            )

            val compositeKeyHashCode2 = composer.P
            val compositionLocal2 = composer.n()
            val rowModifier = a_2.c(composer, clickModifier)

            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }

            c1.c_2.q(composer, rowMeasurePolicy, k_2.f)
            c1.c_2.q(composer, compositionLocal2, k_2.e)

            if (!composer.O && composer.N() == compositeKeyHashCode2) {
                // skip
            } else {
                RuntimeUtils.updateNodeInt(
                    compositeKeyHashCode2,
                    composer,
                    compositeKeyHashCode2,
                    setCompositeKeyHash
                )
            }

            c1.c_2.q(composer, rowModifier, k_2.d)

            // The same 8 is used for the first and last spacer, so the row content sits
            // evenly between them.
            val spacingHeight = 8
            renderVerticalSpacer(spacingHeight, 0, composer, 6, 2)

            val iconResId = R.drawable.sort_unselected
            val imageResource = yp.c_2.G(iconResId, composer, 0)

            yp.c_2.f(
                imageResource,
                "",
                androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.r(o_2.b, sdpToDp(16, composer)),
                    sdpToDp(10, composer)
                ),
                null,
                null,
                0f,
                null,
                composer,
                48,
                120
            )

            renderVerticalSpacer(5, 0, composer, 6, 2)

            val filtersText =
                stringsLazy.value.getLabel("PAYMENTS_SCREEN_lbl_filters")

            TextComposables.styledText(
                filtersText,
                (composer.l(qc_2.a) as pc).k,
                null,
                ColorTokens.secondaryText,
                null,
                0,
                0L,
                0,
                0,
                0,
                composer,
                3072,
                1012
            )

            renderVerticalSpacer(5, 0, composer, 6, 2)

            // This text follows labelSuffix, which paymentsScreen sets to "(0)", "(1)" or
            // "(2)". A null or non-String value fails at the cast.
            val labelSuffix = c1.c_2.e(vm.walletCount, composer).value as String

            TextComposables.styledText(
                labelSuffix,
                (composer.l(qc_2.a) as pc).k,
                null,
                ColorTokens.secondaryText,
                null,
                0,
                0L,
                0,
                0,
                0,
                composer,
                3072,
                1012
            )

            renderVerticalSpacer(spacingHeight, 0, composer, 6, 2)

            // These two q(true) calls pair with the two d0() calls above, one for the row
            // and one for the column. Removing either one leaves them unbalanced.
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }
}
