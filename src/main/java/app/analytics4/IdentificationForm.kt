@file:Suppress("UNCHECKED_CAST")

package app.analytics4

import navigation.dto.OTPDataForDetailsScreen
import layout.LayoutWeightElement
import i0.k1_2
import app.forms.ValidationPatterns
import app.util4.c5_2
import z0.pc
import z0.qc_2
import app.theme.ColorTokens
import c1.*
import z0.*
import androidx.compose.runtime.Composer

/**
 * The identity screen's form (CNIC, and the account id for one network), moved whole out of ScreenUtils, whose
 * other screens stay out of the build (README "Files not in the build").
 */
abstract class IdentificationForm {
    companion object {
        @JvmStatic
        fun identificationForm(
            translations: app.language.LocalizedLabels,
            loginIdentificationViewModel: app.contactinfo.FormStateHolder,
            info: OTPDataForDetailsScreen,
            composer: Composer,
            changed: Int,
        ) {
            val cnicState = loginIdentificationViewModel.cityTextState
            composer.b0(142059368)
            // Slots are translations 4/2, loginIdentificationViewModel 32/16 and info 256/128. 146
            // = 2 + 16 + 128 means all three are unchanged.
            val dirty = changed or (if (composer.j(translations)) 4 else 2) or
                    (if (composer.j(loginIdentificationViewModel)) 32 else 16) or (if (composer.h(info)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val horizontalPadding = c5_2.t(17, composer)
                val modifier = p1.o_2.b
                val columnModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2), 1.0f
                )
                val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, columnModifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                val setPolicy = o2.k_2.f
                c1.c_2.q(composer, columnPolicy, setPolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, locals, setLocals)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, materialized, setModifier)
                jd.b_2.m(15, composer, 6)
                // Null fields of info are shown as empty strings.
                lq.IdentityHeader.show(0L, 0L, info.primaryMsisdn ?: "", info.network ?: "", info.subscriberType ?: "", composer, 0, 3)
                jd.b_2.m(20, composer, 6)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = k1_2.a(i0.h_2.e, p1.c_2.j, composer, 6)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setPolicy)
                c1.c_2.q(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowHash) {
                    unnamed.d_2.x(rowHash, composer, rowHash, setHash)
                }
                c1.c_2.q(composer, rowMaterialized, setModifier)
                val textModifier = androidx.compose.foundation.layout.c_2.d(modifier, 0.8f)
                val identityText = translations.getLabel("COMMON_SCREEN_lbl_identity_txt")
                val typography = qc_2.a
                components.AppText(identityText, (composer.l(typography) as pc).j, textModifier, ColorTokens.TextSecondary.value.toLong(), null, 0,
                    0L, 0, 0, 0, composer, 3456, 1008)
                composer.q(true)
                jd.b_2.m(20, composer, 6)
                components.AppText(translations.getLabel("COMMON_SCREEN_lbl_your_cnic"), (composer.l(typography) as pc).k,
                    null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                jd.b_2.m(8, composer, 6)
                // cursor placed at the end of the current value
                val cnicValue = e3.TextFieldValues.create(
                    c1.c_2.e(cnicState, composer).value as String,
                    (c1.c_2.e(cnicState, composer).value as String).length.let { ra.d_2.o(it, it) },
                    4
                )
                val cnicError = c1.c_2.e(loginIdentificationViewModel.nameValidState, composer).value as Boolean
                val cnicErrorText = translations.getLabel("COMMON_SCREEN_lbl_enter_valid_cnic")
                val cnicPlaceholder = translations.getLabel("SHOP_CONNECTION_SCREEN_txt_cnic_placeholder")
                val cnicPattern = ValidationPatterns.postalCodePattern
                val cnicChanged = composer.j(loginIdentificationViewModel)
                var onCnicChange = composer.N()
                val empty = c1.m_2.a
                if (cnicChanged || onCnicChange === empty) {
                    onCnicChange = app.contactinfo.ContactUpdateHandler(loginIdentificationViewModel, 2)
                    composer.k0(onCnicChange)
                }
                ud0.c_2.e(0L, 0.0f, null, cnicError, 0.0f, null, cnicValue, cnicErrorText,
                    onCnicChange as Function1<Any?, Unit>, false, null, cnicPlaceholder, 3, 0, 0L, cnicPattern, 15, 0L,
                    null, null, null, null, composer, 0)
                jd.b_2.m(15, composer, 6)
                // The account id field appears only when the session's network equals the literal here,
                // ignoring case (the network whose account id Next checks).
                if (app.remote2.AppSession.getNetwork().equals("PTCL", ignoreCase = true)) {
                    composer.Z(-1517987458)
                    components.AppText(translations.getLabel("COMMON_SCREEN_lbl_account_id"), (composer.l(typography) as pc).k,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    jd.b_2.m(8, composer, 6)
                    val accountId = c1.c_2.e(loginIdentificationViewModel.addressTextState, composer).value as String
                    val accountPlaceholder = translations.getLabel("COMMON_SCREEN_place_holder_account_id")
                    val accountErrorText = translations.getLabel("COMMON_SCREEN_enter_valid_account_id")
                    val accountError = c1.c_2.e(loginIdentificationViewModel.dobValidState, composer).value as Boolean
                    val accountPattern = ValidationPatterns.numericPattern
                    val accountChanged = composer.j(loginIdentificationViewModel)
                    var onAccountChange = composer.N()
                    if (accountChanged || onAccountChange === empty) {
                        onAccountChange = app.contactinfo.ContactUpdateHandler(loginIdentificationViewModel, 3)
                        composer.k0(onAccountChange)
                    }
                    ud0.c_2.d(0L, 0.0f, null, accountError, 0.0f, null, accountId, accountErrorText,
                        onAccountChange as Function1<Any?, Unit>, false, null, accountPlaceholder, 4, 0, 0L,
                        accountPattern, 14, null, 0L, false, null, null, null, null, false, composer, 0, 12585984, 0,
                        268228151)
                } else {
                    composer.Z(-1521695120)
                }
                composer.q(false)
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                jd.b_2.l(1, 48, composer, LayoutWeightElement(1.0f, true))
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                // onNext captures both the view model and info, so it is rebuilt when either the
                // view model changes or info's slot reads 256.
                val nextChanged = composer.j(loginIdentificationViewModel) or ((dirty and 0x380) == 256)
                var onNext = composer.N()
                if (nextChanged || onNext === empty) {
                    onNext = app.remote2.IdentityNextAction(loginIdentificationViewModel, info)
                    composer.k0(onNext)
                }
                components.AppButton(buttonModifier, "COMMON_SCREEN_btn_next", onNext as Function0<Unit>, null, null,
                    0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(667185262, app.identity.ui.ButtonRenderer(translations, 0), composer), composer, 54, 196608, 32760)
                jd.b_2.m(40, composer, 6)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { c: Composer, _: Int -> identificationForm(translations, loginIdentificationViewModel, info, c, changed or 1) }
            }
        }
    }
}
