/*
 * Builds OTP screen data from an OTP response and the view model's placeholder text, stores it in
 * the view model, closes the dialog, fills the OTP field and then signals form submission.
 */
package app.home

import appstate.AppUtils
import app.login.otp.GenerateOtpResponse
import navigation.dto.OTPScreenTransferData

class ApplyUpdateLambda(
    private val viewModel: IxrorixAccountViewModel,
    private val details: GenerateOtpResponse
) {
    suspend operator fun invoke() {
        val hasMobilePrefix = viewModel.placeholderText.startsWith("03", false)
        // The flag is sent as text and is case-sensitive: "0312…" gives "false", "4512…" gives
        // "true".
        val noMobilePrefixString = hasMobilePrefix.not().toString()
        viewModel.cardRules = OTPScreenTransferData(
            "ixrorix",
            noMobilePrefixString,
            details.getMsisdn,
            details.getEmail,
            details.otp,
            details.getOtpLength,
            details.username,
            viewModel.placeholderText,
            details.countdownTimeSec,
            details.getShowUpdateContactDetails,
            details.getMsisdn,
            details.getSubscriberType,
            details.network
        )
        AppUtils.dialogState.value = false
        // A null OTP becomes an empty string, so the field is cleared rather than left holding a
        // previous value.
        viewModel.cardNumberState.value = details.otp ?: ""
        // The callback runs only after cardRules is set, so it reads the new data; if no callback
        // is set, nothing more happens.
        val action = viewModel.onFormSubmitted
        action?.invoke(true)
    }
}
