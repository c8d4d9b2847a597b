/*
 * Builds an UnTelmeToModel from the profile details' msisdn, empty when absent, then wraps it with
 * the account repo's flow service and new request headers in a VerifyProductFlowBlock. It collects
 * the resulting flow with a branch-0 ResponseHandler.
 */
package app.profile3

import app.biometric3.ScreenMode
import app.repository.VerifyProductFlowBlock
import app.request.RequestHeaders
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import unlinked.number.UnTelmeToModel

// Requests the product verification for the primary number and collects the result.
class VerificationStarter(
    private val viewModel: ProfileViewModel,
    private val successFlag: Ref.BooleanRef,
    private val messageRef: Ref.ObjectRef<Any?>
) {

    suspend fun start() {
        val value = viewModel.accountRepo.value
        val value2 = viewModel.userProfileDetails.value
        val item1 = value2?.msisdn ?: ""
        val request = UnTelmeToModel(item1)
        val service = value.flowConfig.service
        val headers = RequestHeaders.create()
        val mode = ScreenMode.SWIPE
        val flow = ho.w0.f(VerifyProductFlowBlock(service, request, headers, null)) as Flow<Any?>
        // onStart counts the request and shows the loader before the first result, matching
        // ResponseHandler's decrement.
        flow.onStart { RetryCounterStore().store(Unit) }
            .collect(ResponseHandler(successFlag, messageRef, viewModel, successFlag, messageRef))
    }
}
