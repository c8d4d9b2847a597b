package app.contactinfo

import app.otp4.GenerateOtpRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import unnamed.RuntimeUtils

/**
 * Sends the contact update request and collects its result.
 *
 * @param viewModel view model holding the contact to update
 */
class UpdateContactLambda(
    private val viewModel: ContactDetailsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The same BooleanRef is passed twice below, so both collector parameters share one flag.
        val wasMethodCalled = RuntimeUtils.newBooleanRef(Unit)
        // Call repository to update contact
        viewModel.accountRepository().updateContact(
            GenerateOtpRequestModel("updateContactDetails", viewModel.updatedContact)
        )
            .onStart(ContactUpdateHandlerLambda())
            .collect(ContactUpdateSuccessLambda(wasMethodCalled, wasMethodCalled, viewModel, 1))
    }
}
