/*
 * Applies an OTP generation result to the login view model. It builds the transfer data for the
 * OTP screen, closes the global dialog, fires the view model's callbacks and pre-fills the OTP
 * input.
 */
package app.login.coroutines

import appstate.AppUtils
import app.login.otp.GenerateOtpResponse
import app.login.coroutines.LoginViewModel
import navigation.dto.OTPScreenTransferData
import kotlinx.coroutines.CoroutineScope

class LoginResultCoroutine(
    private val viewModel: LoginViewModel,
    private val userData: GenerateOtpResponse,
) {

    suspend operator fun CoroutineScope.invoke() {

        // A phone not starting with "03" yields the string "true"; for example, "0300…" yields
        // "false".
        val isPaymentCase = (!viewModel.phone.startsWith("03")).toString()
        // A null MSISDN or email becomes an empty string here. The raw getMsisdn value is passed
        // again further down, nulls included.
        val ltePhone = userData.getMsisdn ?: ""
        val lteEmail = userData.getEmail ?: ""

        viewModel.userInfo = OTPScreenTransferData(
            "loginCase",
            isPaymentCase,
            ltePhone,
            lteEmail,
            userData.otp,
            userData.getOtpLength,
            userData.username,
            viewModel.phone,
            userData.countdownTimeSec,
            userData.getShowUpdateContactDetails,
            userData.getMsisdn,
            userData.getSubscriberType,
            userData.network,
        )

        AppUtils.dialogState.value = false
        // Both callbacks are nullable, and a null one is skipped.
        viewModel.onResult?.invoke(false, "")
        viewModel.onLoadingChanged?.invoke(true)
        viewModel.otpInput.value = userData.otp ?: ""
    }
}
