/*
 * Opens the OTP login route, passing an OtpTransferDataFiller built from the same five inputs to
 * fill its arguments, and a mode-0 ErrorMessageShower's invoke, which navigates with any String it
 * receives.
 */
package app.profile3

import app.login.otp.GenerateOtpResponse
import app.screens3.LoginOTPScreen

// Opens the OTP screen with the transfer data as arguments.
class ProfileDataSender(
    private val viewModel: ProfileViewModel,
    private val isIxviVan: Boolean,
    private val isVerifyEmail: Boolean,
    private val isResend: Boolean,
    private val transferInfo: GenerateOtpResponse?
) {

    suspend fun send() {
        LoginOTPScreen.instance.route.open(
            OtpTransferDataFiller(viewModel, isIxviVan, isVerifyEmail, isResend, transferInfo),
            ErrorMessageShower(viewModel, 0)::invoke
        )
    }
}
