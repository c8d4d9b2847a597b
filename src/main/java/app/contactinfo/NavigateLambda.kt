/*
 * Opens the update-contact-details screen with two handlers: a ProfileUpdateHandler of kind 2
 * carrying the holder and OTP data, and a ContactUpdateHandler of kind 1.
 */
package app.contactinfo

import app.screens3.UpdateContactDetailsScreen
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen

internal class NavigateLambda(
  private val navigator: FormStateHolder,
  private val repository: OtpDataForDetailsScreen
) : suspend () -> Unit {

  override suspend fun invoke() {
    // Navigate to Update Contact Details Screen
    UpdateContactDetailsScreen.instance.destination.open(
      ProfileUpdateHandler(navigator, repository, 2),
      ContactUpdateHandler(navigator, 1)
    )
  }
}
