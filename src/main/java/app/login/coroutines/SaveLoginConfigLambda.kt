/*
 * Finishes a verified login: it sends the customer details, issues follow-up API calls for the
 * primary number, then fills the AppSession fields and saves the last number and token in
 * preferences.
 */
package app.login.coroutines

import app.dto2.CustomerDetailsResponse
import app.dto2.VerifyOtpResponse
import app.remote2.AppSession
import app.customer.CustomerDetails

internal suspend fun LoginViewModel.saveLoginConfig(customerDetails: CustomerDetails, verifyOtpResponse: VerifyOtpResponse) {
    val api = apiService.value

    api.submitDetails(customerDetails = customerDetails)
    // A missing customerDetails or number becomes an empty string, which is still passed to
    // dialNumber and stored.
    val primaryMsisdn = verifyOtpResponse.customerDetails?.primaryMsisdn.orEmpty()
    api.refresh()
    api.loadMore()
    api.dialNumber(primaryMsisdn)

    val homeViewModel = profileRepository.value
    // The profile repository's selected user follows the newly logged-in number.
    homeViewModel.selectedUserId = primaryMsisdn

    AppSession.primaryMsisdn = primaryMsisdn
    // Both session numbers start as the primary number.
    AppSession.secondaryMsisdn = primaryMsisdn
    // customerDetails must be a CustomerDetailsResponse; otherwise the cast throws before the
    // remaining session fields are written.
    AppSession.subscriberType = (customerDetails as CustomerDetailsResponse).subscriberType.orEmpty()
    AppSession.isGuest = "false"
    AppSession.token = verifyOtpResponse.customerDetails?.token.orEmpty()
    AppSession.subToken = verifyOtpResponse.customerDetails?.subToken ?: "sadskw"
    AppSession.segmentIds = verifyOtpResponse.customerDetails?.segmentIds.orEmpty()
    AppSession.csvSegmentIds = verifyOtpResponse.customerDetails?.csvSegmentIds.orEmpty()
    AppSession.network = customerDetails.network.orEmpty()


    // The fallback here is "primary", not the empty string used for AppSession, so the stored
    // number and the session number can differ when the response lacks one.
    preferences.value.putLocalString(
        "lastLoginNumber",
        verifyOtpResponse.customerDetails?.primaryMsisdn ?: "primary"
    )
    preferences.value.putLocalString(
        "lastToken",
        verifyOtpResponse.customerDetails?.token ?: "token"
    )
}
