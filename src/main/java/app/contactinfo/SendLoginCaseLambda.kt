/*
 * Turns a generate-OTP answer for a log-in into the OTP screen's arguments and opens that screen
 * through navigateToOtp. It then records the answer's network and subscriber type in AppSession.
 */
package app.contactinfo

import app.login.otp.GenerateOtpResponse
import app.remote2.AppSession
import kotlinx.coroutines.CoroutineScope

internal class SendLoginCaseLambda(
  private val viewModel: ContactDetailsViewModel,
  private val contactDetailsState: GenerateOtpResponse
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Extract data from the contact state
    val msisdn = contactDetailsState.getMsisdn
    val email = contactDetailsState.getEmail
    // A null username, OTP, countdown or network becomes an empty string. The other fields are
    // passed on unchanged.
    val lastLoginNumber = contactDetailsState.username ?: ""
    val network = contactDetailsState.network
    val otp = contactDetailsState.otp ?: ""
    val otpLength = contactDetailsState.getOtpLength
    val shouldUpdateContact = contactDetailsState.getShowUpdateContactDetails
    val currentPhoneNumber = viewModel.phoneNumberFlow.value
    val subscriberType = contactDetailsState.getSubscriberType

    // Navigate to OTP screen with all necessary data
    viewModel.navigateToOtp(
      "loginCase",
      msisdn,
      email,
      otp,
      otpLength,
      "$lastLoginNumber",
      contactDetailsState.countdownTimeSec ?: "",
      shouldUpdateContact,
      "$currentPhoneNumber",
      network ?: "",
      subscriberType
    )

    // Store session information
    AppSession.network = network ?: ""
    AppSession.subscriberType = subscriberType
  }
}
