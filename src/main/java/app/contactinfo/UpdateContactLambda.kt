package app.contactinfo

import app.otp4.GenerateOtpRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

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
        val wasMethodCalled = Ref.BooleanRef()
        // Call repository to update contact
        viewModel.getContactRepository().search(
            GenerateOtpRequestModel("updateContactDetails", viewModel.contactFlow.value)
        )
            .onStart(FirstLaunchLambda())
            .collect(ResponseHandler(wasMethodCalled, wasMethodCalled, viewModel, 1))
    }
}
