package app.remote

import layout.LayoutWeightElement
import navigation.dto.OTPDataForDetailsScreen
import androidx.compose.runtime.MutableState
import i0.k1_2
import lq.IdentityHeader
import app.util4.c5_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import app.theme.ColorTokens
import androidx.compose.runtime.Composer

/**
 * The identity question's screen (the question, its answers, Confirm), moved whole out of MiscUtils, whose other
 * screens stay out of the build (README "Files not in the build").
 */
abstract class LoginVerification {

    companion object {
        @JvmStatic
        fun loginVerificationScreen(translations: app.language.LocalizedLabels, loginIdentificationViewModel: app.contactinfo.FormStateHolder, loginIdentificationState: OTPDataForDetailsScreen, state: app.core4.CoreBase, composer: Composer, changed: Int) {
            composer.b0(-1758854748)
            val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.j(loginIdentificationViewModel)) 32 else 16) or
                    (if (composer.h(loginIdentificationState)) 256 else 128) or (if (composer.h(state)) 2048 else 1024)
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                var remembered = composer.N()
                val empty = c1.m_2.a
                if (remembered === empty) {
                    // -1 means nothing is selected yet.
                    remembered = c1.c_2.m(-1)
                    composer.k0(remembered)
                }
                val selectedIndex = remembered as MutableState<Int>
                val horizontalPadding = c5_2.t(17, composer)
                val base = p1.o_2.b
                val columnModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.m(base, horizontalPadding, 0.0f,
                    2), 1.0f)
                val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, columnModifier)
                val constructor = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = o2.k_2.f
                c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, locals, setLocals)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, materialized, setModifier)
                jd.b_2.m(15, composer, 6)
                val emptyText = ""
                val headerText = loginIdentificationState.primaryMsisdn ?: ""
                val detailText = loginIdentificationState.network ?: ""
                val extraText = loginIdentificationState.subscriberType
                IdentityHeader.show(0L, 0L, headerText, detailText, extraText ?: "", composer, 0, 3)
                jd.b_2.m(20, composer, 6)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val rowPolicy = k1_2.a(i0.h_2.e, p1.c_2.j, composer, 6)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                c1.c_2.q(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowHash) {
                    unnamed.d_2.x(rowHash, composer, rowHash, setHash)
                }
                c1.c_2.q(composer, rowMaterialized, setModifier)
                val labelModifier = androidx.compose.foundation.layout.c_2.d(base, 0.8f)
                val identityLabel = translations.getLabel("COMMON_SCREEN_lbl_identity_txt")
                val typography = qc_2.a
                ud0.c_2.g(identityLabel, (composer.l(typography) as pc).j, labelModifier, ColorTokens.TextSecondary.value.toLong(), null, 0, 0L, 0, 0, 0, composer, 3456, 1008)
                composer.q(true)
                jd.b_2.m(22, composer, 6)
                // state must be a CnicVerificationResponse (the question asked); any other type throws ClassCastException.
                val identity = (state as dto.login.verification.CnicVerificationResponse).question
                ud0.c_2.g(identity ?: emptyText, (composer.l(typography) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                jd.b_2.m(11, composer, 6)
                val stateBits = dirty and 0x1c00
                val stateChanged = stateBits == 2048
                var onSelect = composer.N()
                if (stateChanged || onSelect === empty) {
                    onSelect = vd0.AnswerOptions(2, state, selectedIndex)
                    composer.k0(onSelect)
                }
                fa.i_2.e(null, null, null, null, null, null, false, null, onSelect as Function1<*, *>, composer, 0, 511)
                if (!(1.0f > 0.0f)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                jd.b_2.l(10, 48, composer, LayoutWeightElement(1.0f, true))
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                // onConfirm is rebuilt whenever the view model, the identification state or state
                // changes.
                val refresh = composer.j(loginIdentificationViewModel) or ((dirty and 0x380) == 256) or (stateBits == 2048)
                var onConfirm = composer.N()
                if (refresh || onConfirm === empty) {
                    onConfirm = app.feature.help.IdentityConfirmAction(selectedIndex, loginIdentificationViewModel, loginIdentificationState, state)
                    composer.k0(onConfirm)
                }
                components.AppButton(buttonModifier, "COMMON_SCREEN_btn_confirm_verification", onConfirm as Function0<*>, null, null, 0.0f, 0.0f, false,
                    null, null, 0L, 0L, 0L, 0L, 0L, k1.h_2.d(1191005150, app.ui.screens.ScreenContentLambda2(translations, 27), composer), composer, 54,
                    196608, 32760)
                jd.b_2.m(40, composer, 6)
                composer.q(true)
            } else {
                composer.T()
            }
            composer.u()?.d = { c: Composer, _: Int -> loginVerificationScreen(translations, loginIdentificationViewModel, loginIdentificationState, state, c, changed or 1) }
        }
    }
}
