/*
 * Collects balance results from a flow. For each result it first releases one unit of the shared
 * loader counter, then reports the response code, shows an error dialog only when showDialog is
 * true, and passes the payload to the balance callback. Error results read cacheResponse and
 * successes read responseData. Both cast their data to BalanceResponse. While other loaders are
 * still counted, it launches a 15-second BalanceTimeoutDelay followed by
 * BalanceLoaderTimeoutCheck, so the loader can still be hidden once timeInLong is over 15 seconds
 * old.
 */
package work.space.superapp.domain.usecases.dashboard

import kotlinx.coroutines.flow.FlowCollector
import model.BalanceResponse
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

class BalanceResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val balance:(response: BalanceResponse?) -> Unit
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T?>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T?>>) {

        handleBalanceResult(value)
    }

    suspend fun handleBalanceResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T?>>) {


        // This mirrors the increment that startLoader makes when showLoader is true. For example,
        // a count of 2 drops to 1, which is still above zero, so the timed check is scheduled
        // instead of hiding the loader.
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString() , "currentCount_")
            if (loaderCount <= 0) {
                // Clamping to zero means an extra decrement never leaves the count negative for
                // the next startLoader.
                loaderCount = 0
                hideLoading()
            } else
                launchOnIOWithMainCompletion(::BalanceTimeoutDelay,
                    { BalanceLoaderTimeoutCheck() })

        }



        when (result) {
            is BaseResult.Error -> {
                // A missing response code is replaced by "0" here and in the dialog call.
                CodeDescription(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse.responseDesc
                )
                if (showDialog) ErrorDialogHandler.errorHandle(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse,
                    showLoader
                )


                // Error results still invoke the callback with the cached data, or null, so the
                // caller hears back on every result.
                balance.invoke(result.cacheResponse.data as BalanceResponse?)

            }

            is BaseResult.Success<WrappedResponse<T>, WrappedResponse<T?>> -> {
                CodeDescription(
                    result.responseData.responseCode ?: "0",
                    result.responseData.responseDesc
                )
                if (showDialog) ErrorDialogHandler.errorHandle(
                    result.responseData.responseCode ?: "0", result.responseData, showLoader
                )


                val data = result.responseData.data
                if(result.responseData.responseCode == "993")
                    balance.invoke(data as BalanceResponse?)
                else
                    balance.invoke(data as BalanceResponse?)

            }
        }
    }
}
