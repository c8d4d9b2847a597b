/*
 * Prepares the recharge OTP screen from a GenerateOtpResponse. It builds an OTPScreenTransferData
 * into viewModel.rechargeConfig, with missing phone and email values falling back to "". It starts
 * the countdown timer and sets dialogState to false. It then prefills the OTP input and marks the
 * view model as connected. Config is written before the timer starts and the input fields are set
 * last.
 */
package app.recharge2

import app.login.otp.GenerateOtpResponse
import app.remote2.AppSession
import appstate.AppUtils
import navigation.dto.OTPScreenTransferData

internal class RechargeSetupLambda(private val viewModel: RechargeViewModel, private val params: GenerateOtpResponse) {
    suspend operator fun invoke() {
        val str: String = ""
        // The response getters decrypt and give "" for a missing value; primaryMsisdn falls back to ""
        // as well.
        val msisdn: String = params.getMsisdn ?: str
        val email: String = params.getEmail ?: str
        val otp: String? = params.otp
        val username: String? = params.username
        val otpLength: String? = params.getOtpLength
        val primaryMsisdn: String = AppSession.primaryMsisdn ?: str
        val countdownTimeSec: String? = params.countdownTimeSec
        val showUpdateContactDetails: String? = params.getShowUpdateContactDetails
        val msisdn2: String? = params.getMsisdn
        val subscriberType: String? = params.getSubscriberType
        val network: String? = params.network
        viewModel.rechargeConfig = OTPScreenTransferData("ixrorix", "true", msisdn, email, otp, otpLength, username, primaryMsisdn, countdownTimeSec, showUpdateContactDetails, msisdn2, subscriberType, network)
        // Worked cases: "45" starts a 45-second timer; "abc" or a null value falls back to 60.
        viewModel.startTimer(if (countdownTimeSec != null) countdownTimeSec.toIntOrNull() ?: 60 else 60)
        AppUtils.dialogState.value = false
        // The OTP field is prefilled with the received OTP, or "" when none was sent.
        val value: String = params.otp ?: str
        viewModel.otpInput.value = value
        viewModel.isConnected.value = true
    }
}
