/*
 * Composes one of three pieces of UI by branch, each gated by the same composer.Q check on the
 * flags. Branch 0 builds a box with a button labelled from
 * DUPLICATE_SIM_SCREEN_lbl_see_near_your_franchise, followed by a spacer. Branch 1 builds a
 * bottom-padded box with a button labelled from COMMON_SCREEN_btn_next. Any other branch shows a
 * top bar titled ORDER_SUCCESS_SCREEN_lbl_order_placed. Each click handler is an IxviVanAction
 * over the shared viewModel, cached in the composer. The labels come from stringsProvider, which
 * is first resolved inside invoke.
 */
package app.ixvivan

import app.compose2.TopBar
import spacing.AppUtils
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.sync.OtpViewModel
import app.theme.ColorTokens
import app.util4.AppHelpers
import kotlin.Lazy
import unnamed.RuntimeUtils
import unnamed.ScreenContentLambda
import c1.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Every branch value other than 0 and 1 falls through to the top bar case. stringsProvider is a
 * Kotlin Lazy, so its value is computed on the first getLabel call that runs and reused after
 * that.
 */
class IxviVanScreenContent(
    private val viewModel: OtpViewModel,
    private val stringsProvider: Lazy<LocalizedLabels>,
    private val branch: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * composerArg must be a Composer and flagsArg an Int, or the casts throw ClassCastException.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?) {
        val composer = composerArg as Composer
        val flags = flagsArg as Int
        when (branch) {
            0 -> {
                // Example: flags 3 passes bit 1 and true to composer.Q; flags 2 passes 0 and
                // false. A false result leaves only composer.T.
                if (!composer.Q(flags and 1, (flags and 3) != 2)) {
                    composer.T()
                } else {
                    val boxPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val compoundKey = composer.P
                    val compositionContext = composer.n()
                    // baseModifier is reused below for the button, so the box and the button both
                    // start from p1.o_2.b.
                    val baseModifier = p1.o_2.b
                    val composedModifier = p1.a_2.c(composer, baseModifier)
                    o2.l.j.javaClass
                    val factory = o2.k_2.b
                    composer.d0()
                    // The same node setup sequence appears in branch 1 and in IxviVanActions. The
                    // c1.c_2.q calls must follow this composer.O branch.
                    if (composer.O) composer.m(factory) else composer.n0()
                    c1.c_2.q(composer, boxPolicy, o2.k_2.f)
                    c1.c_2.q(composer, compositionContext, o2.k_2.e)
                    val setter = o2.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        RuntimeUtils.updateNodeInt(compoundKey, composer, compoundKey, setter)
                    }
                    c1.c_2.q(composer, composedModifier, o2.k_2.d)

                    // Here b_2.m with scaledDp(17) is nested inside c_2.d with 1.0f, the reverse
                    // of the nesting in branch 1.
                    val modifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.b_2.m(
                            baseModifier, AppHelpers.scaledDp(17, composer), 0f, 2
                        ),
                        1.0f
                    )

                    val txtValue = stringsProvider.value.getLabel("DUPLICATE_SIM_SCREEN_lbl_see_near_your_franchise")

                    // Branch 0 passes ColorTokens.highlight in the twelfth ActionButton argument,
                    // where branch 1 passes 0L.
                    val buttonColor = ColorTokens.highlight
                    val arg6 = viewModel
                    val changed = composer.j(arg6)
                    // The action is kept in the composer. A new IxviVanAction(viewModel, 3)
                    // is built and stored only when composer.j reports that viewModel changed or
                    // the slot holds c1.m_2.a. Otherwise the stored instance is reused.
                    var rememberedLambda = composer.N()
                    if (changed || rememberedLambda == c1.m_2.a) {
                        val arg5 = IxviVanAction(arg6, 3)
                        rememberedLambda = arg5
                        composer.k0(arg5)
                    }

                    val strings = stringsProvider
                    // The trailing ints here are 0, 196656 and 30712, against 0, 196608 and 32760
                    // in branch 1, where no color is passed.
                    TextComposables.ActionButton(
                        modifier,
                        txtValue,
                        rememberedLambda as Function0<Unit>,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        false,
                        null,
                        null,
                        0L,
                        buttonColor,
                        0L,
                        0L,
                        0L,
                        k1.h_2.d(675272002, ScreenContentLambda(strings, 3), composer),
                        composer,
                        0,
                        196656,
                        30712
                    )
                    // The spacer comes after the button and before composer.q(true), inside the
                    // same box.
                    AppUtils.Spacer(21, composer, 6)
                    composer.q(true)
                }
            }
            1 -> {
                if (!composer.Q(flags and 1, (flags and 3) != 2)) {
                    composer.T()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
                    val alignedContainer = androidx.compose.foundation.a_2.b(
                        fillWidth,
                        Color.f,
                        w1.h0_2.a
                    )
                    val paddedContainer = androidx.compose.foundation.layout.b_2.o(
                        alignedContainer,
                        0.0f,
                        0.0f,
                        0.0f,
                        AppHelpers.scaledDp(30, composer),
                        7
                    )

                    val boxPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    val compoundKey = composer.P
                    val compositionContext = composer.n()
                    val composedModifier = p1.a_2.c(composer, paddedContainer)
                    o2.l.j.javaClass
                    val factory = o2.k_2.b
                    composer.d0()
                    if (composer.O) composer.m(factory) else composer.n0()
                    c1.c_2.q(composer, boxPolicy, o2.k_2.f)
                    c1.c_2.q(composer, compositionContext, o2.k_2.e)
                    val setter = o2.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        RuntimeUtils.updateNodeInt(compoundKey, composer, compoundKey, setter)
                    }
                    c1.c_2.q(composer, composedModifier, o2.k_2.d)

                    // Branch 1 takes its label from COMMON_SCREEN_btn_next, while branch 2 of
                    // IxviVanActions passes the literal "Next".
                    val txtValue = stringsProvider.value.getLabel("COMMON_SCREEN_btn_next")
                    val weightedFillWidth = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
                    val addressParam = androidx.compose.foundation.layout.b_2.m(
                        weightedFillWidth, AppHelpers.scaledDp(17, composer), 0f, 2
                    )

                    val arg5 = viewModel
                    val changed = composer.j(arg5)
                    var rememberedLambda = composer.N()
                    if (changed || rememberedLambda == c1.m_2.a) {
                        // The codes passed in this class are 3, 5 and 9. Changing one changes
                        // which IxviVanAction gets cached for that button.
                        val arg4 = IxviVanAction(arg5, 5)
                        rememberedLambda = arg4
                        composer.k0(arg4)
                    }

                    val sp = stringsProvider
                    TextComposables.ActionButton(
                        addressParam,
                        txtValue,
                        rememberedLambda as Function0<Unit>,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        k1.h_2.d(1998679790, ScreenContentLambda(sp, 4), composer),
                        composer,
                        0,
                        196608,
                        32760
                    )
                    composer.q(true)
                }
            }
            else -> {
                if (!composer.Q(flags and 1, (flags and 3) != 2)) {
                    composer.T()
                } else {
                    // Unlike the other branches, this one opens no box node and calls neither
                    // composer.d0 nor composer.q(true). The label and the cached
                    // IxviVanAction(viewModel, 9) go straight to TopBar.showTopBar.
                    val txtValue = stringsProvider.value.getLabel("ORDER_SUCCESS_SCREEN_lbl_order_placed")
                    val arg6 = viewModel
                    val changed = composer.j(arg6)
                    var rememberedLambda = composer.N()
                    if (changed || rememberedLambda == c1.m_2.a) {
                        val arg5 = IxviVanAction(arg6, 9)
                        rememberedLambda = arg5
                        composer.k0(arg5)
                    }
                    TopBar.showTopBar(txtValue, false, false, 0, 0, 0L, null, rememberedLambda as Function0<Unit>, composer, 0, 126)
                }
            }
        }
    }
}
