package app.payment3

import app.analytics4.SessionClock
import app.remote2.WrappedResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import ui2.hideLoading
import work.space.superapp.config.constants.BaseResult

/**
 * Collects the scheduler's delete answer for SubmitPaymentLambda (declared in no file; written from that caller, in the
 * shape of the W tree's payments ResultCollector): releases the loader its start step raised and leaves the outcome in
 * the shared refs, success for codes 200 and 371 and the backend's message. The view model and the second pair of refs
 * are taken as the caller passes them; nothing here calls them.
 */
class ResponseHandler(
    private val isSuccess: Ref.BooleanRef,
    private val message: Ref.ObjectRef<Any?>,
    private val viewModel: ScheduleNewPaymentViewModel,
    private val reference: Ref.ObjectRef<Any?>,
    private val isSuccessAfter: Ref.BooleanRef,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        val response = when (value) {
            is BaseResult.Success<*> -> value.responseData
            is BaseResult.Error<*> -> value.cacheResponse
            else -> throw NoWhenBranchMatchedException()
        } as WrappedResponse<*>
        val code = response.responseCode ?: "0"
        isSuccess.element = code == "200" || code == "371"
        message.element = response.responseDesc ?: ""
    }
}
