/*
 * Collects API results, first counting each one down on the shared SessionClock.counter. While the
 * count stays positive it schedules delay and expiry jobs, and once the count is used up it hides
 * the loader. Success and error results then both show the response's error through PaymentErrors
 * and launch ClearSessionLambda on the main dispatcher.
 */
package app.home

import app.launcher.CoroutineLauncher
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.results.ApiResult
import app.results.ErrorResult
import app.results.SuccessResult
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import payment.response.ChangeCardStatusResponse
import ui2.hideLoading

class SessionStateHandler: FlowCollector<ApiResult<*>>
{
    override suspend fun emit(value: ApiResult<*>)
    {
        // Each emitted value uses up one pending count: 2 drops to 1 and launches the jobs, 1
        // drops to 0 and hides loading, and 0 drops to -1 and is reset to 0.
        SessionClock.counter--

        if (SessionClock.counter>0)
            CoroutineLauncher
                .launch({ DelayJob() }, { ExpiryCheckJob(null) })
        else
        {
            SessionClock.counter = 0
            hideLoading()
        }

        val result = value

        // Results that are neither SuccessResult nor ErrorResult get only the counter step above.
        when (result)
        {
            is SuccessResult<*> ->
            {
                val response = result.response as WrappedResponse<*>
                PaymentErrors.showError(response.responseCode ?: "0",
                    response, true)

                // Unchecked cast: throws ClassCastException if data is not a
                // ChangeCardStatusResponse (null passes).
                val cardStatus = response.data as ChangeCardStatusResponse?

                CoroutineScope(Dispatchers.Main).launch {
                    ClearSessionLambda()()
                }
            }
            is ErrorResult<*> ->
            {
                val response = result.response as WrappedResponse<*>
                PaymentErrors.showError(response.responseCode ?: "0",
                    response, true)

                val errorResponse = result.response as WrappedResponse<*>

                val isCode993 = errorResponse.responseCode == "993"

                val cardStatus = errorResponse.data as ChangeCardStatusResponse?

                CoroutineScope(Dispatchers.Main).launch {
                    ClearSessionLambda()()
                }
            }
        }
    }
}
