/*
 * Sends contactUpdateContactCase to the view model from a GenerateOTP response, replacing each
 * null with an empty string and reusing msisdn as last_number, then stores the response network
 * through setNetwork.
 */
package work.space.superapp.presentation.viewModels.authenticate

import model.GenerateOTP

import work.space.superapp.data.common.utils.setNetwork

suspend fun ContactUpdateAction(model: LoginMainViewModel, input: GenerateOTP) {
    // username is left at its default value
    model.sendCase(
        caseId = "contactUpdateContactCase",
        msisdn = input.msisdn() ?: "",
        email = "",
        emailToggle = true,
        otp = input.getOtp() ?: "",
        otpVisible = input.otpLength(),
        attemptCount = input.getCountdownTimeSec() ?: "",
        showUpdateContactDetails = input.showUpdateContactDetails() ?: "",
        last_number = input.msisdn() ?: "",
        network = input.getNetwork() ?: "",
        subscriberType = input.subscriberType() ?: ""
    )
    setNetwork(input.getNetwork() ?: "")
}
