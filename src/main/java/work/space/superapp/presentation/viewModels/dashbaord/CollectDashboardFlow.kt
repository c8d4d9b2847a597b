/*
 * Collects the logout request flow from the view model's use case and keeps a shared count of
 * in-flight requests in top-level state (loaderCount, timeInLong). The loading indicator is shown
 * when a request starts and hidden when the last counted one completes. If other requests are
 * still counted, a delayed check hides the indicator anyway once more than 15 seconds have passed
 * since the latest start. Both error and success results go to ErrorDialogHandler with their
 * response code, which defaults to "0".
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import model.LogoutResponse

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

private suspend fun CoroutineScope.collectDashboardFlow(model: DashboardViewModel) {
    model.dashboardUseCase.requestLogout().onStart {
        // The fallback check reads this start time; each new request overwrites it, so the 15
        // seconds are measured from the most recent start.
        timeInLong = Calendar.getInstance().timeInMillis
        loaderCount = loaderCount + 1
        setLoading()
    }.collect { result: BaseResult<WrappedResponse<LogoutResponse>, WrappedResponse<LogoutResponse>> ->
        loaderCount = loaderCount - 1
        logE("$loaderCount", "currentCount_")
        // With a count of 1, this completion brings it to 0 and hides the loader; with 2, it drops
        // to 1 and the loader stays. Resetting to zero keeps an extra completion from leaving the
        // count negative.
        if (loaderCount <= 0) {
            loaderCount = 0
            hideLoading()
        }
        else {
            // Fallback: hide the loader once it has been shown for more than 15 seconds
            launchOnIOWithMainCompletion({ delay(15000) }, {
                val currentLoadingTime = Calendar.getInstance().timeInMillis
                logE("$currentLoadingTime - $timeInLong ${(currentLoadingTime - timeInLong > 15000)}"
                    , "currentCount_")
                // If the start was at 1000 ms and the check runs at 16500 ms, 15500 exceeds 15000,
                // so the loader is hidden. If a newer start at 5000 ms replaced it, the gap is
                // 11500 and the loader stays.
                if (currentLoadingTime - timeInLong > 15000) {
                    loaderCount = 0
                    hideLoading()
                }
            })
        }

        val mainScope = CoroutineScope(Dispatchers.Main)
        when (result) {
            is BaseResult.Error -> {
                // Error results carry their payload in cacheResponse; a null code falls back to
                // "0".
                val codeDescription = CodeDescription(
                    result.cacheResponse.responseCode ?: "0", result.cacheResponse.responseDesc
                )
                ErrorDialogHandler.errorHandle(
                    result.cacheResponse?.responseCode
                        ?: "0", result.cacheResponse, isError = true
                )
                val response = result.cacheResponse?.data as LogoutResponse?
            }

            is BaseResult.Success -> {
                val codeDescription = CodeDescription(
                    result.responseData.responseCode ?: "0", result.responseData.responseDesc
                )
                ErrorDialogHandler.errorHandle(
                    result.responseData?.responseCode
                        ?: "0", result.responseData, isError = true
                )
                val response = result.responseData?.data as LogoutResponse?
                val requestLogoutResult = result.responseData.responseCode == "993"
            }
        }

        mainScope.launch {
        }
    }

}
