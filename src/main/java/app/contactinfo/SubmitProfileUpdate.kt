/*
 * Verifies the entered OTP. A login id chosen by case type, the code and otpScreenType (set by
 * submitOtp before it launches this) form the request, which goes through the session store's
 * saveRecord flow. Only the first response reaches handleOtpResponse.
 */
package app.contactinfo

import app.verification.VerifyOtpRequestModel
import kotlinx.coroutines.flow.onStart

/** Submits OTP for verification. */
suspend fun ProfileUpdateViewModel.verifyOtp() {
    // Shared with the result collector so a response is handled only once
    var isSubmittingForThisCall = false

    val sessionStore = getSessionStore()

    // For updateProfileDetails, a boolFlag of "true" in any letter case picks the e-mail and
    // anything else picks the number; unknown case types send an empty id.
    val requestId =
        when (caseType) {
            "loginCase",
            "contactUpdateContactCase",
            "addNewNumber" -> loginCaseId

            "updateProfileDetails" ->
                if (boolFlag.toBoolean()) secondaryValue else loginCaseId

            "contactUpdateEmailCase",
            "verifyEmailAddress",
            "verifyEmailAddressDashboard",
            "ixviVan",
            "verifyNewEmailAddress" -> secondaryValue

            "updateProfile",
            "unlockProfile",
            "unlockProfileDashboard" -> primaryValue

            else -> ""
        }

    val otpValue = otpInput.value

    // The number primaryValue is sent only with e-mail verifications and updateProfileDetails;
    // other cases send null.
    val requestBody =
        VerifyOtpRequestModel(
            loginId = requestId,
            otp = otpValue,
            useCase = otpScreenType,
            updateProfileNumber =
                if (
                    caseType == "verifyEmailAddress" ||
                    caseType == "verifyNewEmailAddress" ||
                    caseType == "updateProfileDetails" ||
                    caseType == "verifyEmailAddressDashboard" ||
                    caseType == "ixviVan"
                )
                    primaryValue
                else null
        )

    val otpRequestFlow = sessionStore.saveRecord(requestBody)

    otpRequestFlow
        .onStart(FirstLaunchLambda())
        .collect { response ->
            if (!isSubmittingForThisCall) {
                // Later emissions from the same flow are ignored.
                isSubmittingForThisCall = true
                handleOtpResponse(response)
            }
        }
}
