/*
 * Collects API results from a request flow and keeps SessionClock's pending count and the loader
 * in step. It copies the response code and description into refs owned by the caller. Each
 * emission decrements the count: the last pending call hides the loader, and otherwise a delayed
 * reset is scheduled. The constructor's branch then chooses how the payload is cast and which
 * view-model update runs on a coroutine started through CoroutineLauncher.
 */
package app.billing.actions

import apiresult.ApiResult
import apiresult.ErrorResult
import apiresult.SuccessResult
import app.analytics4.SessionClock
import app.forms.hideLoading
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import dto.vas.response.BoltonSubscribeResponse
import kotlinx.coroutines.flow.FlowCollector
import launcher.CoroutineLauncher
import offers.DashboardOffer
import launcher.launchThen

/**
 * Refs may be aliased. DeleteRequestFlow passes codeRef as markerRef and messageRef as dataRef, so
 * markerRef then reads the description and dataRef reads the code.
 */
class ResultDispatcher(
    private val codeRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val messageRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val dataRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val viewModel: BillingViewModel,
    private val markerRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val branch: Int
) : FlowCollector<Any?> {
    override suspend fun emit(c: Any?) {
        val result = c as ApiResult<*>
        // Pairs with the increment made by the TouchCounter functions. For example, a count of 2
        // drops to 1, so the loader stays up and a 15-second staleness reset is scheduled.
        --SessionClock.counter
        // Extra emissions can push the count below zero, so it is clamped back to 0.
        if (SessionClock.counter <= 0) {
            SessionClock.counter = 0
            hideLoading()
        } else if (branch == 0) {
            CoroutineLauncher.launchThen(::DelayFifteenSecondsTwo, ::ResetIfStale)
        } else if (branch == 1) {
            CoroutineLauncher.launchThen(DelayLambda, CounterResetLambda)
        } else {
            CoroutineLauncher.launchThen(PollDelayLambda, CounterResetCheckLambda)
        }

        val wrapped = result.response as WrappedResponse<*>
        val payload = wrapped.data
        if (result is ErrorResult<*>) wrapped.responseCode == "993"

        // A null responseCode becomes "0", which is never "200", so branch 0 ends in a snackbar.
        val code = wrapped.responseCode ?: "0"
        codeRef.element = wrapped.responseDesc ?: ""
        messageRef.element = code
        PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, true)

        // Branch 0 expects a BoltonSubscribeResponse, and the other branches expect a
        // DashboardOffer. A payload of the wrong type throws ClassCastException.
        when (branch) {
            0 -> dispatchFeedState(payload as BoltonSubscribeResponse?)
            1 -> dispatchOfferResult(payload as DashboardOffer?)
            else -> dispatchMarkerResult(payload as DashboardOffer?)
        }
    }

    private fun dispatchFeedState(d: BoltonSubscribeResponse?) {
        CoroutineLauncher.launch(null) {
            viewModel.ApplyStatusResult(markerRef.element as String, dataRef.element as String)
        }
    }

    private fun dispatchOfferResult(o: DashboardOffer?) {
        CoroutineLauncher.launch(null) {
            viewModel.ApplyStatusResultWithDetail(markerRef.element as String, dataRef.element as String, o)
        }
    }

    private fun dispatchMarkerResult(o: DashboardOffer?) {
        CoroutineLauncher.launch(null) {
            viewModel.FeedState(dataRef, viewModel, markerRef, o)
        }
    }
}
