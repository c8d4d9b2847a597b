package app.contactinfo

import app.login.otp.GenerateOtpResponse
import app.remote2.AppSession
import kotlinx.coroutines.CoroutineScope

/**
 * Synchronizes contact update results with session storage and data persistence.
 *
 * @param viewModel view model that saves the contact details.
 * @param contact response whose contact fields are saved.
 */
class ContactUpdateSyncLambda(
    private val viewModel: ContactDetailsViewModel,
    private val contact: GenerateOtpResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val b = contact.firstName
        val firstName = b ?: ""
        val customerId = contact.customerId
        val lastName = contact.lastName ?: ""
        // firstName is passed twice, as the 2nd and 8th arguments, and the 3rd is always empty.
        // email is passed as is, possibly null, while other missing fields become "".
        viewModel.saveContactDetails(
            "contactUpdateContactCase", firstName, "", lastName, contact.email,
            contact.countryCode ?: "", contact.mobileNumber ?: "", contact.firstName ?: "",
            customerId ?: "", contact.alternateNumber ?: ""
        )

        // A null customerId is stored as "".
        AppSession.customerId = customerId ?: ""
    }
}
