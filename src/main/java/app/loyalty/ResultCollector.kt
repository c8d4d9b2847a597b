/*
 * Consumes ApiResult emissions and branches on variant. Each branch unwraps the WrappedResponse
 * from a success or error result, casts its data to the type the caller expects and passes it to
 * onResult. Variants 0 and 3 also decrement SessionClock.count. When the count reaches zero they
 * hide the loader; otherwise they launch a delayed follow-up. Every variant except 0 and 1 reports
 * the response code through PaymentErrors before delivering the data.
 */
package app.loyalty

import app.analytics4.SessionClock
import app.coroutines.CoroutineLauncher
import app.dashboard2.ExpireStaleSession
import app.dashboard2.PauseFifteenSeconds
import app.entitlement.Entitlement
import dashboard.Feature
import app.forms.hideLoading
import loyaltypoints.GetLoyaltyPointsResponse
import model.PlanState
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(
    val variant: Int,
    val onResult: Function1<Any?, Unit>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any emitted value that is not an ApiResult throws ClassCastException here.
        val result = value as ApiResult<*>
        // Both result kinds expose a response. Any other ApiResult subtype throws, and a response
        // that is not a WrappedResponse fails the cast.
        fun resultOf(result: ApiResult<*>) = when (result) {
            is SuccessResult -> result.response
            is ErrorResult -> result.response
            else -> throw NoWhenBranchMatchedException()
        } as WrappedResponse<*>

        when (variant) {
            0 -> {
                // One pending request finished; hide the loader once none remain.
                --SessionClock.count
                // Clamping stops the count from going negative when more results arrive than
                // touches were counted; for example, 0 drops to -1 and is reset to 0.
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // While other requests are still pending the loader stays up, and the
                    // follow-up runs on its own coroutine, so this emit does not wait for it.
                    CoroutineLauncher.launch(null) { SessionTimeoutDelayD(); IdleTimeoutCheckD(Unit) }
                }

                val points = resultOf(result).data as GetLoyaltyPointsResponse
                onResult(points)
            }
            1 -> {
                val points = resultOf(result).data as GetLoyaltyPointsResponse
                onResult(points)
            }
            2 -> {
                val wrapped = resultOf(result)
                // A null response code is reported as "0"; this branch passes false as the flag,
                // whereas variant 3 passes true.
                PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, false)
                onResult(wrapped.data as PlanState)
            }
            3 -> {
                --SessionClock.count
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Same pending-count handling as variant 0, but with PauseFifteenSeconds
                    // followed by ExpireStaleSession as the follow-up.
                    CoroutineLauncher.launch(null) { PauseFifteenSeconds()(); ExpireStaleSession()() }
                }

                val wrapped = resultOf(result)
                PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, true)
                onResult(wrapped.data as Feature)
            }
            4 -> {
                val wrapped = resultOf(result)
                PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, false)
                onResult(wrapped.data as Feature)
            }
            5 -> {
                val wrapped = resultOf(result)
                PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, false)
                onResult(wrapped.data as Entitlement)
            }
            else -> {
                // Any variant other than 0 through 5, including negative values, behaves exactly
                // like variant 5.
                val wrapped = resultOf(result)
                PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, false)
                onResult(wrapped.data as Entitlement)
            }
        }
    }
}
