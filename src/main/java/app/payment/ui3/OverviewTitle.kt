package app.payment.ui3

import spacing.AppUtils
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.util4.AppHelpers
import kotlin.Lazy
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer

/**
 * ScreenLambda's index 0 (the Payments tab's "overview" title above the graph card), moved whole: the rest of that
 * class does not build.
 */
class OverviewTitle(val lazy: Lazy<Any?>) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val boxModifier = p3 as Int
        // With mask 0x11, the T() branch is taken only when bit 4 is set and bit 0 is
        // clear. For example, p3 = 16 takes T(), while 0, 1 and 17 render. The
        // single-argument text branches below all use this test.
        if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
            AppUtils.LoadingIndicator(20, composer, 6)
            val label = (lazy.value as LocalizedLabels).getLabel("SAVE_PAYMENT_METHODS_SCREEN_lbl_overview")
            val textColor = ColorTokens.textPrimary
            // Only indices 0 and 25 build their style through z2.m0_2.a with an sdpToSp
            // value (18 here, 14 for index 25). The other text branches pass a theme style
            // field directly.
            TextComposables.renderText(
                label,
                z2.m0_2.a(
                    (composer.l(z0.qc_2.a) as z0.pc).e, 0L, AppHelpers.sdpToSp(18, composer),
                    null, null, 0L, 0, 0L, null, 16777213
                ),
                null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
            )
        } else {
            composer.T()
        }
        return Unit
    }
}
