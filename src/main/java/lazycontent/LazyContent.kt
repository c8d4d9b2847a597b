package lazycontent

import app.forms.TextComposables
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import unnamed.ComposeOutlines
import kotlin.Lazy
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer

/**
 * The wallet account OTP sheet's contents (OtpScreenContent case 4): app/payment/ui3/ScreenLambda.kt's kinds 14 (the
 * Verify button's label) and 15 (the message box's text, the view model's headerText), moved here whole under the
 * name that caller gives them, as that file's other kinds stay out of the build; its kinds 14 and 15 forward here.
 */
class LazyContent(val lazy: Lazy<Any?>, val index: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            14 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("VERIFY_OTP_SCREEN_btn_verify"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            15 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    val fill: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    val rowPolicy = i0.k1_2.a(i0.h_2.e, p1.c_2.k, composer, 54)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, fill)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        ComposeOutlines.updateCompositeKeyHash(compoundKey, composer, compoundKey, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    val widthModifier = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
                    // headerText is read through c1.c_2.e and its value is cast to String, so a
                    // null or non-String value throws here.
                    TextComposables.renderText(
                        c1.c_2.e((lazy.value as IxrorixAccountViewModel).headerText, composer).value as String,
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        widthModifier, ColorTokens.accent, null, 3, 0L, 0, 0, 0, composer, 3456, 976
                    )
                    // This closes the row opened by d0(); the header text is its only child.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }

        }
        return Unit
    }
}
