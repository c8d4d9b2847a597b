/*
 * Encodes the contact details as JSON OTP transfer data, adds them to the map it is given and
 * returns that same map. currentNumber decides which number fills the mobile field.
 */
package app.contactinfo

import app.dto2.CustomerDetailsResponse
import responses.BaseResponse
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen
import app.profile3.ProfileViewModel

/** Maps contact details to OTP transfer data for OTP screen navigation. */
public class TransferDataMapper2(
  private val viewModel: ProfileViewModel,
  private val contactDetails: BaseResponse,
  private val currentNumber: Int
) : (MutableMap<String, Any?>) -> MutableMap<String, Any?> {

  public override fun invoke(source: MutableMap<String, Any?>): MutableMap<String, Any?> {
    val result = viewModel.jsonProvider.value
    // Throws ClassCastException unless the response is a CustomerDetailsResponse.
    val details = contactDetails as CustomerDetailsResponse
    val profile = viewModel.profile
    // Create the OTP transfer data from the contact details
    val transferData = when (currentNumber) {
      // Only 0 takes the view model's mobileNumber. Any other value, such as 1, takes
      // verifiedAssociatedMsisdn, or "" when that is null.
      0 -> OtpDataForDetailsScreen(
          details.verifiedEmail ?: "",
          details.associatedMsisdn ?: "",
          details.email ?: "",
          viewModel.mobileNumber,
          profile?.network,
          profile?.subscriberType,
          details.network,
          details.subscriberType
      )
      else -> OtpDataForDetailsScreen(
          details.verifiedEmail ?: "",
          details.associatedMsisdn ?: "",
          details.email ?: "",
          details.verifiedAssociatedMsisdn ?: "",
          profile?.network,
          profile?.subscriberType,
          details.network,
          details.subscriberType
      )
    }

    // Add the transfer data to the map
    source.put("OTPScreenTransferDataForContactDetails",
      result.encodeToString(OtpDataForDetailsScreen.serializer(), transferData))
    return source
  }
}
