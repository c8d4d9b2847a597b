/*
 * Draws the text block at the top of the OTP screen: a title, a hint worded for either a six-digit
 * or a four-digit code, then a masked phone number and a masked email, shown or hidden by the use
 * case in transferData. The value from viewModel.otpFlow is masked as a phone number and the value
 * from errorFlow as an email. Both are collected as state, so the block recomposes whenever either
 * flow emits. An underlined info link, wired to ContactActions(viewModel, 3), is added only when
 * showContact and showUpdateContactDetails are both true for a few use cases.
 */
package app.otp.verify

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import app.contactinfo.ContactActions
import app.contactinfo.ProfileUpdateViewModel
import app.language.LocalizedLabels
import app.reveal.SwitchingLambda
import app.theme.ColorTokens
import appstate.AppUtils
import app.util4.AppHelpers
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import navigation.dto.OTPScreenTransferData
import androidx.compose.material3.Text
import z0.*

@Composable
fun OtpLabels(
    translations: LocalizedLabels,
    viewModel: ProfileUpdateViewModel,
    transferData: OTPScreenTransferData?,
    length:Int

){

    Text(
        text = translations.getLabel("VERIFY_OTP_SCREEN_lbl_otp_verification"),
        style = qc_2.a.current.e,
        color = ColorTokens.primaryText
    )

    Spacer(Modifier.height(AppHelpers.sdpToDp(11)))

    // Any length above 4 picks the six-digit wording, so 6 or even 5 shows it, while 4 or less
    // shows the four-digit one.
    Text(
        text = if (length > 4) {
            translations.getLabel("VERIFY_OTP_SCREEN_lbl_6digit_code")
        } else {
            translations.getLabel("VERIFY_OTP_SCREEN_lbl_4digit_code")
        },
        style = qc_2.a.current.l,
        color = ColorTokens.secondaryText
    )

    // collectAsState subscribes during composition, so each emission re-masks the value here and
    // below.
    val mobileNum = viewModel.otpFlow
        .collectAsState()
        .value

    val maskedNumber = AppUtils.maskMsisdn(mobileNum)

    val email = viewModel.errorFlow
        .collectAsState()
        .value

    val maskedEmail = AppUtils.maskEmail(email)

    Spacer(Modifier.height(AppHelpers.sdpToDp(11)))

    // With a null transferData every comparison is false and nothing is shown. For
    // updateProfileDetails the number appears only when showContact is not "true".
    val shouldShowMobileNumber = transferData?.currentUseCase == "loginCase"
            || transferData?.currentUseCase == "addNewNumber"
            || transferData?.currentUseCase == "contactUpdateContactCase"
            || transferData?.currentUseCase == "unlockProfileDashboard"
            || transferData?.currentUseCase == "unlockProfile"
            || transferData?.currentUseCase == "updateProfile"
            || (transferData?.currentUseCase == "updateProfileDetails" && !transferData.showContact.toBoolean())


    // Any showContact that reads as "true" in any letter case shows the email whatever the use
    // case. loginCase, unlockProfile, unlockProfileDashboard and updateProfile appear in both
    // lists, so they show the number and the email together.
    val shouldShowEmail = transferData?.showContact.toBoolean()
            || transferData?.currentUseCase == "contactUpdateEmailCase"
            || transferData?.currentUseCase == "verifyEmailAddressDashboard"
            || transferData?.currentUseCase == "verifyEmailAddress"
            || transferData?.currentUseCase == "verifyNewEmailAddress"
            || transferData?.currentUseCase == "unlockProfileDashboard"
            || transferData?.currentUseCase == "unlockProfile"
            || transferData?.currentUseCase == "updateProfile"
            ||  transferData?.currentUseCase == "loginCase"
            || transferData?.currentUseCase == "ixviVan"


    if (shouldShowMobileNumber){
        // the masked number is always laid out left to right
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            // Only the masked string reaches SwitchingLambda, not the raw value from otpFlow.
            SwitchingLambda(
                maskedNumber
            )
        }
    }

    if (shouldShowEmail) {
        Spacer(Modifier.height(AppHelpers.sdpToDp(5)))

        Text(
            text = maskedEmail,
            style = qc_2.a.current.g,
            color = ColorTokens.primaryText
        )
    }

    val contactVisible = transferData?.showContact.toBoolean()
    val loginCase = transferData?.currentUseCase == "loginCase"
    val addNewNumberCase = transferData?.currentUseCase == "addNewNumber"
    val unlockProfileDashboard = transferData?.currentUseCase == "unlockProfileDashboard"

    // True only for showContact "true" combined with loginCase, addNewNumber or
    // unlockProfileDashboard. The also block emits the link as part of composition rather than
    // just computing a flag.
    val shouldDisplayUpdateInfo = (contactVisible &&
            (loginCase || addNewNumberCase || unlockProfileDashboard)).also {

        if (it) {
            // With ignoreCase, "TRUE" also counts, and a null showUpdateContactDetails compares as
            // false.
            val shouldForward = transferData?.showUpdateContactDetails.equals("true", ignoreCase = true)

            if (shouldForward) {
                Spacer(Modifier.height(AppHelpers.sdpToDp(25)))

                Text(
                    text = translations.getLabel("VERIFY_OTP_SCREEN_btn_info"),
                    style = qc_2.a.current.d.copy(
                        fontSize = AppHelpers.sdpToSp(12)
                    ),
                    modifier = Modifier.clickable(
                        onClick = ContactActions(viewModel, 3)::invoke
                    ).testTag("VERIFY_OTP_SCREEN_btn_info"),
                    color = ColorTokens.linkText,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
    }
}
