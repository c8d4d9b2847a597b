/*
 * Turns each ApiResult from a subscription or offer request into UI updates. For each result it
 * lowers the shared pending-request count, then hides the loader or schedules an idle check. It
 * copies the response text and code into refs the caller owns, shows payment errors, and launches
 * a result handler. emitterCount picks the handler: 0 builds a SubscribeResultHandler from a
 * BoltonSubscribeResponse, and any other value builds a VasResultHandler from a DashboardOffer.
 * The refs are the only path by which results reach the caller and the handlers.
 */
package app.subscription

import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.analytics4.SessionClock
import dto.vas.response.BoltonSubscribeResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import offers.DashboardOffer
import apiresult.ApiResult
import apiresult.ErrorResult
import apiresult.SuccessResult
import ui2.hideLoading
import launcher.CoroutineLauncher
import launcher.launchPair
import launcher.launchSuspend

/**
 * description and number may be one ref, and so may code and result, because AddRequestFlow passes
 * them that way. This lets the handler read, through result, the code written here.
 */
class ResultDispatchCollector(
    private val description: Ref.ObjectRef<String>,
    private val code: Ref.ObjectRef<String>,
    private val result: Ref.ObjectRef<String>,
    private val outer: VasListingViewModel,
    private val number: Ref.ObjectRef<String>,
    private val emitterCount: Int,
) : FlowCollector<Any?> {
    // 0 handles bolton subscription results, any other value handles VAS offer results.
    override suspend fun emit(value: Any?) {
        when (emitterCount) {
            0 -> {
                // Throws ClassCastException if the flow emits anything other than an ApiResult.
                val apiResult = value as ApiResult<*>
                val c = SessionClock.count
                // Each result undoes one increment made by the counter task; for example, a count
                // of 3 becomes 2 and the loader stays up.
                SessionClock.count = c - 1
                (c - 1).toString()
                // At or below zero the count is clamped back to 0, so an extra result (0 becoming
                // -1) never leaves it negative.
                if (c - 1 <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // While requests are still pending, a 15-second wait is paired with the idle
                    // check, which clears the count and hides the loader once lastTick is more
                    // than 15 000 ms old.
                    CoroutineLauncher.launchPair(ThrottleDelayRetry()::run, IdleCounterResetRetry()::run)
                }
                // An ApiResult that is neither a success nor an error only adjusts the counter.
                when (apiResult) {
                    is SuccessResult<*> -> {
                        val payload = apiResult.response as WrappedResponse<*>
                        // A missing code becomes "0", which the handler's "200" test then treats
                        // as a failure.
                        val responseCode = payload.responseCode ?: "0"
                        val descriptionRef = this.description
                        val responseDesc = payload.responseDesc.orEmpty()
                        // Writes the response text into the caller's ref, and the handler shows it
                        // as its message.
                        descriptionRef.element = responseDesc
                        code.element = responseCode
                        val errorStrings = PaymentErrors.stringsLazy
                        // Runs for every response with its code, for successes and errors alike.
                        PaymentErrors.showError(responseCode, payload, true)
                        val data = payload.data
                        // A null payload passes the nullable cast, but any other type throws.
                        val response = data as BoltonSubscribeResponse?
                        val handler =
                            SubscribeResultHandler(
                                result,
                                outer,
                                number,
                                response,
                            )
                        // The handler is started through CoroutineLauncher rather than called
                        // inline.
                        CoroutineLauncher.launchSuspend(null, handler::run)
                    }
                    is ErrorResult<*> -> {
                        // Error results take the same steps as successes; only the ApiResult type
                        // differs.
                        val payload = apiResult.response as WrappedResponse<*>
                        val responseCode = payload.responseCode ?: "0"
                        val descriptionRef = this.description
                        val responseDesc = payload.responseDesc.orEmpty()
                        descriptionRef.element = responseDesc
                        code.element = responseCode
                        val errorStrings = PaymentErrors.stringsLazy
                        PaymentErrors.showError(responseCode, payload, true)
                        val data = payload.data
                        val shouldNavigateToLoadPayment = payload.responseCode == "993"
                        val response = data as BoltonSubscribeResponse?
                        val handler =
                            SubscribeResultHandler(
                                result,
                                outer,
                                number,
                                response,
                            )
                        CoroutineLauncher.launchSuspend(null, handler::run)
                    }
                }
            }
            else -> {
                // Takes the same counter and copy steps as the bolton branch, but the idle check
                // uses the Check variants and the payload is read as a DashboardOffer.
                val apiResult = value as ApiResult<*>
                val c = SessionClock.count
                SessionClock.count = c - 1
                (c - 1).toString()
                if (c - 1 <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(ThrottleDelayCheck()::run, IdleCounterResetCheck()::run)
                }
                when (apiResult) {
                    is SuccessResult<*> -> {
                        val payload = apiResult.response as WrappedResponse<*>
                        val responseCode = payload.responseCode ?: "0"
                        val descriptionRef = this.description
                        val responseDesc = payload.responseDesc.orEmpty()
                        descriptionRef.element = responseDesc
                        code.element = responseCode
                        val errorStrings = PaymentErrors.stringsLazy
                        PaymentErrors.showError(responseCode, payload, true)
                        val data = payload.data
                        // A null offer is allowed, since the handler only turns it into a string.
                        val offer = data as DashboardOffer?
                        val handler =
                            VasResultHandler(
                                result,
                                outer,
                                number,
                                offer,
                            )
                        // Starts VasResultHandler, which logs VAS analytics events when the code
                        // is "200".
                        CoroutineLauncher.launchSuspend(null, handler::run)
                    }
                    is ErrorResult<*> -> {
                        // Error results mirror the success path above.
                        val payload = apiResult.response as WrappedResponse<*>
                        val responseCode = payload.responseCode ?: "0"
                        val descriptionRef = this.description
                        val responseDesc = payload.responseDesc.orEmpty()
                        descriptionRef.element = responseDesc
                        code.element = responseCode
                        val errorStrings = PaymentErrors.stringsLazy
                        PaymentErrors.showError(responseCode, payload, true)
                        val data = payload.data
                        val shouldNavigateToLoadPayment = payload.responseCode == "993"
                        val offer = data as DashboardOffer?
                        val handler =
                            VasResultHandler(
                                result,
                                outer,
                                number,
                                offer,
                            )
                        CoroutineLauncher.launchSuspend(null, handler::run)
                    }
                }
            }
        }
    }
}
