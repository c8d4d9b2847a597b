/*
 * Collects the notifications result for the home screen. When the flag is set, it first releases
 * one loader hold. Every outcome then loads config from the response data on a separately launched
 * coroutine.
 */
package app.home

import app.billing.ResponseBillModel
import launcher.CoroutineLauncher.launch
import app.remote2.PaymentErrors as ResponseHandler
import app.forms.hideLoading
import app.analytics4.SessionClock
import flows.ApiResult
import flows.ErrorResult
import flows.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class ResultHandler2(private val flag: Boolean, private val homeViewModel: HomeViewModel) :
    FlowCollector<ApiResult<ResponseBillModel>> {
    override suspend fun emit(result: ApiResult<ResponseBillModel>) {
        val releaseLoader = flag
        if (releaseLoader) {
            // Each release lowers the shared count. At zero or below, the count is pinned to 0 and
            // the loader hidden, so a count of 1 becomes 0 and hides it. Otherwise an idle delay
            // runs, followed by IdleTimeoutChecker.
            SessionClock.count--
            if (SessionClock.count <= 0)
            {
                SessionClock.count = 0
                hideLoading()
            }else
            {
                launch(null) { IdleDelay()(); IdleTimeoutChecker()() }
            }
        }
        // Both errors and successes show the response through PaymentErrors with its code, or "0"
        // when the code is null. The 993 branch and the other error branch then run the same
        // config load.
        when (result) {
            is ErrorResult -> {
                ResponseHandler.showError(result.response.responseCode ?: "0", result.response, releaseLoader)
                if (result.response.responseCode == "993") {
                    val configResponseModel = result.response.data
                    launch(null) { ConfigLoadCoroutine(homeViewModel, configResponseModel).run() }
                }
                else {
                    val configResponseModel = result.response.data
                    launch(null) { ConfigLoadCoroutine(homeViewModel, configResponseModel).run() }
                }
            }
            is SuccessResult ->
            {
                ResponseHandler.showError(result.response.responseCode ?: "0", result.response, releaseLoader)
                val configResponseModel = result.response.data

                launch(null) { ConfigLoadCoroutine(homeViewModel, configResponseModel).run() }
            }
        }

    }
}
