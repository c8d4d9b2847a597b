/*
 * Builds resend OTP transfer data from the OTP response and the previous cardRules, stores it as
 * the new cardRules, then copies the OTP into cardNumberState.
 */
package app.home

import app.login.otp.GenerateOtpResponse as OtpResponse
import navigation.dto.OTPScreenTransferData

class ResendRequestAction(
    private val viewModel: IxrorixAccountViewModel,
    private val request:   OtpResponse,
) {
    suspend operator fun invoke() {
        // A null cardRules or msisdnFreezeReason counts as not starting with "03".
        val isFreezeEnabled = viewModel.cardRules
            ?.msisdnFreezeReason
            ?.startsWith("03") == true

        // The old cardRules is still read here for msisdnFreezeReason, so the reason carries over.
        // The freeze flag is stored inverted, so a reason starting with "03" gives "false".
        viewModel.cardRules = OTPScreenTransferData(
            verifyType          = "ixrorix_resend",
            isFreezeEnabled     = (!isFreezeEnabled).toString(),
            msisdn              = request.msisdn ?: "",
            email               = request.email ?: "",
            otp                 = request.otp,
            otpLength           = request.otpLength,
            username            = request.username,
            msisdnFreezeReason  = viewModel.cardRules?.msisdnFreezeReason ?: "",
            countdownTimeSec    = request.countdownTimeSec,
            showUpdateContactDetails = request.showUpdateContactDetails,
            ixrorixNumber        = request.msisdn,
            subscriberType      = request.primaryMsisdn,
            billingCycle        = request.subscriberType,
        )

        // A null otp sets the state to an empty string.
        viewModel.cardNumberState.value = request.otp ?: ""
    }
}
