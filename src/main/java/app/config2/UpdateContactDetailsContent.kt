package app.config2

import c1.*
import z0.*
import w1.*
import z2.*
import app.contactinfo.ContactDetailsViewModel
import app.login.ui.LoginScreenAction
import app.screens.p_2
import app.theme.ColorTokens
import app.util4.c5_2
import androidx.compose.runtime.Composer
import navigation.dto.OTPDataForDetailsScreen
import z0.j0_2
import z0.pc
import z0.qc_2
import androidx.compose.ui.Modifier

/**
 * Copies a non-empty contact number c and email d into viewModel.emailFlow and viewModel.contactFlow on every
 * pass. Each loop rereads the current value and retries until j accepts the replacement.
 */
fun UpdateContactDetailsContent(modifier: Modifier?, details: OTPDataForDetailsScreen, composer: Composer, changed: Int) {
    composer.b0(1298340817)
    val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.h(details)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        val translationsLazy = ha.b_2.x(app.language.LocalizedLabels::class.java)
        composer.a0(-1614864554)
        val storeOwner = p5.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fa.l.f0(storeOwner)
        val koinScope = sp.a_2.a(composer)
        composer.a0(-924953623)
        val resolved = p_2.S(ContactDetailsViewModel::class, storeOwner.viewModelStore, extras, koinScope)
        composer.q(false)
        composer.q(false)
        val viewModel = resolved as ContactDetailsViewModel
        val contactNumber = details.currentNumber
        if (contactNumber != null && contactNumber.length > 0) {
            val numberFlow = viewModel.emailFlow
            var current: Any?
            do {
                current = numberFlow.value
            } while (!numberFlow.compareAndSet(current, contactNumber.toString()))
        }
        val email = details.currentEmail
        if (email != null && email.length > 0) {
            val emailFlow = viewModel.contactFlow
            var current: Any?
            do {
                current = emailFlow.value
            } while (!emailFlow.compareAndSet(current, email.toString()))
        }
        val translations = translationsLazy.value as app.language.LocalizedLabels
        val emailUpdated = details.emailUpdate
        val numberUpdated = details.numberUpdate
        val customerName = details.userName
        var message: String?
        if (app.language.LanguageManager.isSecondLanguage()) {
            val greeting = translations.getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_hi")
            val prompt = translations.getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_your_contact_detail")
            message = StringBuilder().append(greeting).append(" ").append(customerName).append(",").append("\n").append(prompt).toString()
        } else {
            message = translations.getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_hi") + " " + customerName + ",\n" +
                    translations.getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_your_contact_detail")
        }
        // The flags are compared ignoring case. Only three pairs replace the greeting: number
        // "1" with email "0", email "1" with number "0", and both "1". Both "0", null or any
        // other text keeps the greeting.
        if (numberUpdated != null && numberUpdated.equals("1", ignoreCase = true) &&
            emailUpdated != null && emailUpdated.equals("0", ignoreCase = true)
        ) {
            message = translations.getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_contact_number_updated")
        } else if (emailUpdated != null && emailUpdated.equals("1", ignoreCase = true) &&
            numberUpdated != null && numberUpdated.equals("0", ignoreCase = true)
        ) {
            message = translations.getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_email_updated")
        } else if (emailUpdated != null && emailUpdated.equals("1", ignoreCase = true) &&
            numberUpdated != null && numberUpdated.equals("1", ignoreCase = true)
        ) {
            message = translations.getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_your_details_updated")
        }
        val topPadding = c5_2.t(33, composer)
        val contentModifier = androidx.compose.foundation.layout.b_2.o(
            modifier!!, c5_2.t(17, composer), topPadding, c5_2.t(17, composer), 0.0f, 8
        ).then(androidx.compose.foundation.layout.c_2.c)
        val spaceBetween = i0.h_2.g
        val start = p1.c_2.m
        val contentMeasure = i0.q_2.a(spaceBetween, start, composer, 6)
        val contentHash = composer.P
        val contentLocals = composer.n()
        val contentNode = p1.a_2.c(composer, contentModifier)
        val constructor = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = o2.k_2.f
        c1.c_2.q(composer, contentMeasure, setMeasurePolicy)
        val setLocals = o2.k_2.e
        c1.c_2.q(composer, contentLocals, setLocals)
        val setHash = o2.k_2.g
        if (composer.O || composer.N() != contentHash) {
            unnamed.d_2.x(contentHash, composer, contentHash, setHash)
        }
        val setModifier = o2.k_2.d
        c1.c_2.q(composer, contentNode, setModifier)
        val top = i0.h_2.c
        val headerMeasure = i0.q_2.a(top, p1.c_2.n, composer, 48)
        val headerHash = composer.P
        val headerLocals = composer.n()
        val baseModifier = p1.o_2.b
        val headerNode = p1.a_2.c(composer, baseModifier)
        composer.d0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, headerMeasure, setMeasurePolicy)
        c1.c_2.q(composer, headerLocals, setLocals)
        if (composer.O || composer.N() != headerHash) {
            unnamed.d_2.x(headerHash, composer, headerHash, setHash)
        }
        c1.c_2.q(composer, headerNode, setModifier)
        val heading = (translationsLazy.value as app.language.LocalizedLabels).getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_contact_details")
        val headingColor = ColorTokens.Accent.value.toLong()
        val textStyles = qc_2.a
        ud0.c_2.g(heading, (composer.l(textStyles) as pc).e, null, headingColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
        app.util.helpers.AppUtils.setModifierContent(12, composer, baseModifier, composer)
        val bodyColor = ColorTokens.TextSecondary.value.toLong()
        ud0.c_2.g(
            message,
            z2.m0_2.a((composer.l(textStyles) as pc).j, 0L, c5_2.u(13, composer), null, null, 0L, 0, 0L, null, 16777213),
            androidx.compose.foundation.layout.b_2.m(baseModifier, c5_2.t(10, composer), 0.0f, 2), bodyColor, null,
            0, 0L, 0, 0, 0, composer, 3072, 1008
        )
        app.util.helpers.AppUtils.setModifierContent(21, composer, baseModifier, composer)
        val firstDetail = details.primaryMsisdn
        val firstText = firstDetail ?: ""
        val secondDetail = details.network
        val secondText = secondDetail ?: ""
        val thirdDetail = details.subscriberType
        lq.IdentityHeader.show(0L, 0L, firstText, secondText, thirdDetail ?: "", composer, 0, 3)
        val formModifier = androidx.compose.foundation.layout.b_2.o(baseModifier, 0.0f, c5_2.t(39, composer), 0.0f, 0.0f, 13)
        val formMeasure = i0.q_2.a(top, start, composer, 0)
        val formHash = composer.P
        val formLocals = composer.n()
        val formNode = p1.a_2.c(composer, formModifier)
        composer.d0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, formMeasure, setMeasurePolicy)
        c1.c_2.q(composer, formLocals, setLocals)
        if (composer.O || composer.N() != formHash) {
            unnamed.d_2.x(formHash, composer, formHash, setHash)
        }
        c1.c_2.q(composer, formNode, setModifier)
        val numberLabel = (translationsLazy.value as app.language.LocalizedLabels).getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_cont_no")
        val numberValue = c1.c_2.e(viewModel.emailFlow, composer).value as String?
        val numberFlag = c1.c_2.e(viewModel.canEditPhoneState, composer).value as Boolean
        val numberChanged = composer.j(viewModel)
        var onNumberClick = composer.N()
        val empty = c1.m_2.a
        if (numberChanged || onNumberClick === empty) {
            onNumberClick = LoginScreenAction(viewModel, 13)
            composer.k0(onNumberClick)
        }
        ld.ContactDetailRow.show(
            numberLabel, numberValue, numberFlag, "UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_cont_no",
            onNumberClick as Function0<*>, composer, 3072
        )
        i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(baseModifier, c5_2.t(15, composer)))
        val emailLabel = (translationsLazy.value as app.language.LocalizedLabels).getLabel("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_email_address")
        val emailValue = c1.c_2.e(viewModel.contactFlow, composer).value as String?
        val emailFlag = c1.c_2.e(viewModel.canEditEmailState, composer).value as Boolean
        val emailChanged = composer.j(viewModel)
        var onEmailClick = composer.N()
        if (emailChanged || onEmailClick === empty) {
            onEmailClick = LoginScreenAction(viewModel, 14)
            composer.k0(onEmailClick)
        }
        ld.ContactDetailRow.show(
            emailLabel, emailValue, emailFlag, "UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_email_address",
            onEmailClick as Function0<*>, composer, 3072
        )
        j0_2.d(composer, true, true, true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = { c: Composer, _: Int -> UpdateContactDetailsContent(modifier, details, c, changed or 1) }
    }
}

