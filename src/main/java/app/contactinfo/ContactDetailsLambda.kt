/*
 * Runs as a coroutine body that applies a verified customer's details to the app session, and acts
 * only when both shouldSave and the shared wasMethodCalled flag are true. With details present, it
 * marks the session as non-guest. For every flow except addNewNumber, it also saves the customer,
 * replaces the stored tokens and copies the profile fields into AppSession, using empty-string
 * defaults. It then launches SaveCustomerLambda. Missing details set GlobalFlags.requestFailed
 * instead.
 */
package app.contactinfo

import app.dto2.CustomerDetailsResponse
import app.remote2.AppSession
import app.analytics4.AnalyticsTracker
import appstate.GlobalFlags
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Persists customer details and triggers follow-up actions.
 */
class ContactDetailsLambda(
    private val shouldSave: Boolean,
    private val wasMethodCalled: Ref.BooleanRef,
    private val customerDetailsResponse: CustomerDetailsResponse?,
    private val viewModel: OtpVerificationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Persist only when values relevant to login were provided
        if (shouldSave && wasMethodCalled.element) {
            customerDetailsResponse?.details?.let {
                val contactNumber = it.contactNumber
                AppSession.isGuest = "false"

                // In the addNewNumber flow the stored customer, tokens and session fields stay
                // unchanged; only the guest flag and the launch below apply.
                if (viewModel.flowType != "addNewNumber") {
                    // Save the updated customer
                    viewModel.userPreferences().saveCustomer(it)

                    val isLoginCase = viewModel.flowType == "loginCase"
                    if (isLoginCase) {
                        // A missing contact number becomes an empty user id but "N/A" in the login
                        // event.
                        AnalyticsTracker.setUserId(contactNumber ?: "")
                        AnalyticsTracker.trackLogin(contactNumber ?: "N/A", "0")
                    }

                    // First clear old tokens
                    val newTokenValue = it.authToken ?: ""
                    // The refresh token is cleared from preferences but not saved back; its new
                    // value goes only to AppSession below.
                    viewModel.userPreferences().clearAuthToken()
                    viewModel.userPreferences().clearRefreshToken()

                    // Then set the new token
                    viewModel.userPreferences().saveAuthToken(newTokenValue)
                    // The same token value goes to the API client and to both authToken and
                    // accessToken.
                    viewModel.apiClient.authToken = newTokenValue
                    AppSession.authToken = newTokenValue
                    AppSession.accessToken = newTokenValue
                    AppSession.refreshToken = it.refreshToken ?: ""

                    AppSession.firstName = it.firstName ?: ""
                    AppSession.lastName = it.lastName ?: ""
                    AppSession.email = it.email ?: ""
                    AppSession.mobileNumber = it.mobileNumber ?: ""
                    AppSession.customerId = it.customerId ?: ""
                }
                // Uses a new Main-dispatcher scope, not the caller's scope, and runs for every
                // flow type once details exist.
                CoroutineScope(Dispatchers.Main).launch(block = SaveCustomerLambda(viewModel, it))
            } ?: run {
                GlobalFlags.requestFailed.value = true
            }
        }
    }
}
