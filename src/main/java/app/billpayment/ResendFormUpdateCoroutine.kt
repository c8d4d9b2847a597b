/*
 * Rebuilds paymentLauncher from a resent OTP response, restarts the countdown from
 * countdownTimeSec (60 when it is missing or non-numeric) and prefills cvv with the OTP. Unlike
 * ApplyFormStateUpdate, it leaves the dialog and wallet flags alone.
 */
package app.billpayment

import ao.i_2
import app.login.otp.GenerateOtpResponse
import navigation.dto.OTPScreenTransferData

class ResendFormUpdateCoroutine(
    val viewModel: BillPaymentViewModel,
    val formUpdate: GenerateOtpResponse
) {

    suspend operator fun invoke() {
        with(viewModel) {
            // Every argument, including both reads of paymentLauncher?.primaryMsisdn, is evaluated
            // before the assignment, so each sees the previous launcher and carries its primary
            // number forward; category takes the view model's current otpCode.
            paymentLauncher = OTPScreenTransferData(
                category = otpCode,
                showUpdateContactDetails = formUpdate.showUpdateContactDetails,
                msisdn = formUpdate.msisdn ?: "",
                countdownTimeSec = formUpdate.countdownTimeSec,
                email = formUpdate.email ?: "",
                isFromTIMPayment = paymentLauncher?.primaryMsisdn?.let {
                    i_2.K0(it, "03", false)
                }!!.not().toString(),
                primaryMsisdn = paymentLauncher?.primaryMsisdn ?: "",
                otpLength = formUpdate.otpLength,
                username = formUpdate.username,
                otpCode = formUpdate.otp,
                orignalMsisdn = formUpdate.msisdn,
                network = formUpdate.network,
                subscriberType = formUpdate.subscriberType
            )
            val countdownTime = formUpdate.countdownTimeSec?.toIntOrNull() ?: 60
            startCountdown(countdownTime)
            cvv.value = formUpdate.otp ?: ""
        }
    }
}
