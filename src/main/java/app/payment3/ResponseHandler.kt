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
    /** 2: the update's answer (BuildReportLambda), after which the list is loaded again and shown. */
    private val kind: Int = 0,
) : FlowCollector<Any?> {
    /** The update's order of arguments (BuildReportLambda): the two refs, their second pair around the view model, the kind. */
    constructor(
        isSuccess: Ref.BooleanRef, message: Ref.ObjectRef<Any?>, isSuccessAfter: Ref.BooleanRef,
        viewModel: ScheduleNewPaymentViewModel, reference: Ref.ObjectRef<Any?>, kind: Int,
    ) : this(isSuccess, message, viewModel, reference, isSuccessAfter, kind)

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
        if (kind == 2) viewModel.onScheduleUpdated(isSuccess.element, response.responseDesc ?: "")
    }
}
