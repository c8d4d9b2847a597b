/*
 * Handles dashboard results exactly as DashboardResultCollector does. Each emitted result lowers
 * the shared loaderCount raised by collectResult and hides the loader once no request remains. A
 * delayed check against timeInLong clears a stuck loader. Success data comes from responseData and
 * Error data from cacheResponse, and both go to the response callback.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import model.DashboardData

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * The payload reaches response through a cast, so whatever T wraps must be DashboardData or null
 * when non-null casting would otherwise fail.
 */
class DashboardResultCollector2<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val response: (DashboardData?) -> Unit
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        // Collectors created without showLoader leave the count alone, just as collectResult skips
        // the increment for them.
        if (showLoader){
            loaderCount --
            logE("${loaderCount}", "currentCount_")
            // When the count reaches zero, every loader-showing request has reported, so the
            // loader closes at once. The count is pinned to 0 so extra results cannot push it
            // below.
            if (loaderCount <= 0){
                loaderCount = 0
                hideLoading()
            }else{
                // Hide the loader after 15 s unless a newer request has started since
                launchOnIOWithMainCompletion({
                    delay(15000)
                },
                    {
                        val newTimeOnCompletion = Calendar.getInstance().timeInMillis
                        logE("$newTimeOnCompletion - $timeInLong ${newTimeOnCompletion-timeInLong > 15000}", "currentCount_")
                        // The elapsed time runs from the most recent collectResult stamp. A
                        // request stamped at 2000 and checked at 18000 gives 16000, which hides
                        // the loader. A request started 5 s before the check keeps it open.
                        if (newTimeOnCompletion-timeInLong > 15000) {
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                )
            }
        }
        when (result) {
            is BaseResult.Success -> {
                val codeDescription = CodeDescription(
                    result.responseData.responseCode ?: "0",
                    result.responseData.responseDesc
                )
                // Missing response codes reach the dialog handler as "0".
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.responseData.responseCode ?: "0", result.responseData, showLoader)
                }
                val data = result.responseData.data
                if (result.responseData.responseCode == "993"){

                }
                response(data as DashboardData?)
            }
            is BaseResult.Error -> {
                val codeDescription = CodeDescription(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse.responseDesc
                )
                if (showDialog) {
                    // The cached response from the Error case feeds both the dialog and the
                    // callback.
                    ErrorDialogHandler.errorHandle(result.cacheResponse.responseCode ?: "0", result.cacheResponse, showLoader)
                }
                val data = result.cacheResponse.data
                response(data as DashboardData?)
            }
        }
    }
}
