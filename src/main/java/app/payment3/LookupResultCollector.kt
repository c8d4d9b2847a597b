/*
 * Turns one API result into UI work: the shared pending-request counter and loader are settled
 * first, then the response goes through PaymentErrors, and then its data goes to a follow-up
 * coroutine on the main dispatcher. Mode 0 reads the data as a Payload for ResolveLookup, and
 * every other mode reads it as PlanDetails for ResetPlanStateCoroutine. Failure and success take
 * the same path, so the follow-up runs either way, possibly with null data.
 */
package app.payment3

import app.forms.hideLoading
import app.remote2.PaymentErrors
import app.analytics4.SessionClock
import bundles.PlanDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import recharge.Payload
import results.ApiFailure
import results.ApiResult
import results.ApiSuccess
import launcher.launchSequence

/**
 * Collects a lookup response: mode 0 hands the payload to [ResolveLookup],
 * any other mode hands the plan details to [ResetPlanStateCoroutine].
 */
internal class LookupResultCollector(
    private val owner: DataSource,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Lookup payload
            0 -> {
                // A value that is not an ApiResult throws ClassCastException here, before the
                // counter is touched.
                val result = value as ApiResult<*>
                (--SessionClock.pendingRequests).toString()
                // Reaching zero or below means no requests remain, so the counter is clamped to 0
                // and the loader hidden; for example 1 becomes 0 and hides it, 0 becomes -1 and is
                // reset to 0, and 3 becomes 2 and keeps it.
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    // While requests are still pending, SessionTimeoutCheck clears the counter and
                    // hides the loader only if more than 15000 ms have passed since
                    // SessionClock.sessionMs was last set.
                    CoroutineLauncher.launchSequence(LookupLoaderTask(), SessionTimeoutCheck())
                }
                when (result) {
                    is ApiFailure -> {
                        val response = result.response
                        PaymentErrors.showError(response.code ?: "0", response, true)
                        // Null data passes this nullable cast and reaches ResolveLookup as null,
                        // while data of any other type throws.
                        val payload = result.response.data as Payload?
                        CoroutineScope(Dispatchers.Main).launch(block = ResolveLookup(owner, payload))
                    }
                    is ApiSuccess -> {
                        val response = result.response
                        PaymentErrors.showError(response.code ?: "0", response, true)
                        val data = result.response.data
                        val sessionExpired = result.response.code == "993"
                        val payload = data as Payload?
                        CoroutineScope(Dispatchers.Main).launch(block = ResolveLookup(owner, payload))
                    }
                }
            }
            // Plan details
            else -> {
                val result = value as ApiResult<*>
                (--SessionClock.pendingRequests).toString()
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                } else {
                    // Same counter handling as mode 0, but it launches PlanLoaderTask and
                    // PlanTimeoutCheck.
                    CoroutineLauncher.launchSequence(PlanLoaderTask(), PlanTimeoutCheck())
                }
                when (result) {
                    is ApiFailure -> {
                        val response = result.response
                        PaymentErrors.showError(response.code ?: "0", response, true)
                        // ResetPlanStateCoroutine empties the plan list when details is null and
                        // marks plans as loaded in both cases.
                        val details = result.response.data as PlanDetails?
                        CoroutineScope(Dispatchers.Main).launch(block = ResetPlanStateCoroutine(details, owner))
                    }
                    is ApiSuccess -> {
                        val response = result.response
                        PaymentErrors.showError(response.code ?: "0", response, true)
                        val data = result.response.data
                        val sessionExpired = result.response.code == "993"
                        val details = data as PlanDetails?
                        CoroutineScope(Dispatchers.Main).launch(block = ResetPlanStateCoroutine(details, owner))
                    }
                }
            }
        }
    }
}
