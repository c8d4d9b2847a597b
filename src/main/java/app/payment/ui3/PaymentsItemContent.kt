/*
 * Acts as a three-argument function whose kind picks one of three renderings. Kind 0 passes all
 * arguments to a PaymentsHistoryHeader built from the same view model and labels. Every other kind
 * expects p1 as PaddingValues, p2 as a Composer and p3 as an Int of flags. Kind 1 builds a
 * background modifier padded by the inner padding and draws accountContent. Any other kind draws
 * TranslatedSnackbarHost first and then dateField with that same modifier.
 */
package app.payment.ui3

import app.common.renderLoadingSpinner
import app.common.renderVerticalSpacer
import app.dashboard.ui.BackAction
import app.forms.TextComposables
import app.home.PaymentsViewModel
import app.language.LocalizedLabels
import app.payment.sections.accountContent
import app.payment.sections.dateField
import app.theme.ColorTokens
import app.ui.snackbar.TranslatedSnackbarHost
import app.util.sdpToDp
import app.util.sdpToSp
import c1.m_2
import androidx.compose.runtime.Composer
import com.telmetec.R
import androidx.compose.foundation.layout.PaddingValues
import i0.h_2
import i0.k1_2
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
 * Holds the view model and a lazily resolved LocalizedLabels; the labels are resolved only inside
 * a branch that draws content.
 */
class PaymentsItemContent(
    @JvmField val viewModel: PaymentsViewModel,
    @JvmField val stringsLazy: Lazy<LocalizedLabels>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                return PaymentsHistoryHeader(viewModel, stringsLazy).invoke(p1, p2, p3)
            }

            1 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Int)

                // The 4-or-2 bit is added only when bits 6 of p3 are clear, e.g. p3 = 0 with
                // composer.h true gives 4, with h false gives 2, while p3 = 18 keeps 18 since 18
                // and 6 is 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(innerPadding)) 4 else 2
                }

                // The second argument is false only when bits 19 equal 18, e.g. changed 18 gives
                // false while 4 or 2 give true.
                if (composer.Q(changed and 1, (changed and 19) != 18)) {
                    val modifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.a_2.b(
                            o_2.b,
                            ColorTokens.background,
                            h0_2.a
                        ).c(androidx.compose.foundation.layout.c_2.c),
                        0f,
                        innerPadding.d(),
                        0f,
                        innerPadding.a(),
                        5
                    )

                    // Reading stringsLazy.value here resolves LocalizedLabels only on this branch,
                    // not in the composer.T() path.
                    val strings = stringsLazy.value
                    accountContent(
                        0,
                        composer,
                        modifier,
                        viewModel,
                        strings
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            else -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Int)

                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(innerPadding)) 4 else 2
                }

                if (composer.Q(changed and 1, (changed and 19) != 18)) {
                    val strings = stringsLazy.value

                    // The snackbar host is composed before dateField, so it comes first in this
                    // call's composition order.
                    TranslatedSnackbarHost(
                        strings,
                        viewModel,
                        composer,
                        0
                    )

                    val modifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.a_2.b(
                            o_2.b,
                            ColorTokens.background,
                            h0_2.a
                        ).c(androidx.compose.foundation.layout.c_2.c),
                        0f,
                        innerPadding.d(),
                        0f,
                        innerPadding.a(),
                        5
                    )

                    // This reads stringsLazy.value again instead of reusing strings; both calls
                    // read the same Lazy.
                    dateField(
                        0,
                        composer,
                        modifier,
                        viewModel,
                        stringsLazy.value
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
