/*
 * Turns an OTP generation response into the payment screen's state. It replaces
 * viewModel.paymentLauncher with new OTP screen data, restarts the countdown, clears the shared
 * dialog flag, prefills cvv with the returned OTP and marks the wallet as selected. All of this
 * runs at once on the given view model when the instance is invoked.
 */
package app.billpayment

import app.login.otp.GenerateOtpResponse
import appstate.AppUtils
import navigation.dto.OTPScreenTransferData
import session.UserSession

class ApplyFormStateUpdate(
    val viewModel: BillPaymentViewModel,
    val formUpdate: GenerateOtpResponse
) {

    operator fun invoke() {
        with(viewModel) {
            paymentLauncher = OTPScreenTransferData(
                category = "ixrorix",
                isFromTIMPayment = "true",
                msisdn = formUpdate.msisdn ?: "",
                email = formUpdate.email ?: "",
                otpCode = formUpdate.otp,
                otpLength = formUpdate.otpLength,
                username = formUpdate.username,
                primaryMsisdn = UserSession.primaryMsisdn,
                countdownTimeSec = formUpdate.countdownTimeSec,
                showUpdateContactDetails = formUpdate.showUpdateContactDetails,
                orignalMsisdn = formUpdate.msisdn,
                network = formUpdate.network,
                subscriberType = formUpdate.subscriberType,
            )
            // A missing or non-numeric countdownTimeSec falls back to 60, so "45" starts a 45
            // count while null or "abc" starts 60.
            val countdownTime = formUpdate.countdownTimeSec?.toIntOrNull() ?: 60
            startCountdown(countdownTime)
            AppUtils.dialogState.value = false
            cvv.value = formUpdate.otp ?: ""
            isWalletSelected.value = true
        }
    }
}
