package app.analytics4

import app.sync.CheckoutViewModel
import app.util4.c5_2
import i0.k1_2
import c1.*
import androidx.compose.runtime.Composer

/**
 * The Next button's row (ScreenUtils.NextButtonSection of the first commit), moved here whole from the unbuilt
 * app/analytics4/ScreenUtils.kt, whose member forwards here: the first commit's OrderSuccessContent (mode 0) draws it
 * on the order's success screen. Its click is R8's `l60.a_2` (kind 13) and its label `a50.f_2` kind 22, the tree's
 * ScreenContentLambda2 22 (README "Library names").
 */
fun NextButtonSection(viewModel: CheckoutViewModel, translations: app.language.LocalizedLabels, composer: Composer, changed: Int) {
    composer.b0(1328055457)
    val dirty = changed or (if (composer.j(viewModel)) 4 else 2) or (if (composer.j(translations)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        val horizontalPadding = c5_2.t(17, composer)
        val verticalPadding = c5_2.t(17, composer)
        val modifier = p1.o_2.b
        val rowModifier = androidx.compose.foundation.layout.b_2.l(modifier, horizontalPadding, verticalPadding)
        val rowPolicy = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
        val hash = composer.P
        val locals = composer.n()
        val materialized = p1.a_2.c(composer, rowModifier)
        val factory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, rowPolicy, o2.k_2.f)
        c1.c_2.q(composer, locals, o2.k_2.e)
        val setHash = o2.k_2.g
        if (composer.O || composer.N() != hash) {
            unnamed.d_2.x(hash, composer, hash, setHash)
        }
        c1.c_2.q(composer, materialized, o2.k_2.d)
        val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val viewModelChanged = composer.j(viewModel)
        var onNext = composer.N()
        if (viewModelChanged || onNext === c1.m_2.a) {
            onNext = l60.a_2(viewModel, 13)
            composer.k0(onNext)
        }
        components.AppButton(buttonModifier, "COMMON_SCREEN_btn_next", onNext as Function0<Unit>, null, null,
            0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
            k1.h_2.d(-562089223, app.ui.screens.ScreenContentLambda2(translations, 22), composer), composer, 54, 196608, 32760)
        composer.q(true)
    } else {
        composer.T()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { c: Composer, _: Int -> NextButtonSection(viewModel, translations, c, changed or 1) }
    }
}
