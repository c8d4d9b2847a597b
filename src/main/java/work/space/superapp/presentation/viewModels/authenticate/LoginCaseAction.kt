/*
 * Sends loginCase to the view model from a GenerateOTP response; null strings become empty except
 * attemptCount and showUpdateContactDetails, which pass through unchanged, and last_number comes
 * from the current value of lastLoginNumberFlow.
 */
package work.space.superapp.presentation.viewModels.authenticate

import model.GenerateOTP

import work.space.superapp.data.common.utils.setNetwork
import work.space.superapp.data.common.utils.setSubscriberType

suspend fun LoginCaseAction(model: LoginMainViewModel, input: GenerateOTP) {
    model.sendCase(
        caseId = "loginCase",
        msisdn = input.msisdn() ?: "",
        email = input.email() ?: "",
        emailToggle = true,
        otp = input.getOtp() ?: "",
        otpVisible = input.otpLength(),
        username = input.getUsername() ?: "",
        attemptCount = input.getCountdownTimeSec(),
        showUpdateContactDetails = input.showUpdateContactDetails(),
        last_number = model.lastLoginNumberFlow.value,
        network = input.getNetwork() ?: "",
        subscriberType = input.subscriberType() ?: ""
    )
    // Runs only after sendCase resumes; both setters use the same empty-string fallbacks as the
    // case.
    setNetwork(input.getNetwork() ?: "")
    setSubscriberType(input.subscriberType() ?: "")
}
