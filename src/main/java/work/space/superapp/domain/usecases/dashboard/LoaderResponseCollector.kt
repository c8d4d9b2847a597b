/*
 * Collects dashboard results from a flow. For each result it first releases one unit of the shared
 * loader counter, then reports the response code, shows an error dialog only when showDialog is
 * true, and passes the payload to the response callback. Error results read cacheResponse and
 * successes read responseData. Both cast their data to DashboardResponse. While other loaders
 * remain counted, it launches a 15-second delay followed by LoaderTimeoutCheckAlt().check()
 * instead of hiding the loader right away.
 */
package work.space.superapp.domain.usecases.dashboard

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import model.DashboardResponse
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

class LoaderResponseCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val response:(response: DashboardResponse?) -> Unit
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T?>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T?>>) {
        handleResult(value)
    }

    suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T?>>) {

        // The decrement pairs with the increment startLoader makes for showLoader = true. For
        // example, a count of 1 becomes 0 and the loader is hidden, while a count of 3 becomes 2
        // and only the delayed check is scheduled.
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                // Resetting to zero keeps an unmatched decrement from leaving a negative count.
                loaderCount = 0
                hideLoading()
            } else
                launchOnIOWithMainCompletion({
                    delay(15000L)
                }, {
                    LoaderTimeoutCheckAlt().check()
                })
        }



        when (result) {
            is BaseResult.Error -> {
                // A null response code is reported as "0", and the dialog receives the same
                // default.
                CodeDescription(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse.responseDesc
                )
                if (showDialog) ErrorDialogHandler.errorHandle(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse,
                    showLoader
                )


                // The callback runs even on error, receiving cached data or null, so callers are
                // notified of every result.
                response.invoke(result.cacheResponse.data as DashboardResponse?)

            }

            is BaseResult.Success<WrappedResponse<T>, WrappedResponse<T?>> -> {
                CodeDescription(
                    result.responseData.responseCode ?: "0",
                    result.responseData.responseDesc
                )
                if (showDialog) ErrorDialogHandler.errorHandle(
                    result.responseData.responseCode ?: "0", result.responseData, showLoader
                )


                // The payload may be null, and the cast to DashboardResponse? allows that.
                val data = result.responseData.data
                if(result.responseData.responseCode == "993")
                    response.invoke(data as DashboardResponse?)
                else
                    response.invoke(data as DashboardResponse?)

            }
        }
    }
}
