/*
 * Collects wrapped API results. Each emission first settles the shared global loader counter, then
 * routes the response code through error reporting before using the payload. ResultCollector
 * passes the data to a callback for both success and error results. SuperViewResultCollector
 * instead records the time of a dashboard load and then calls a completion callback. Both expect
 * each collected result to match one earlier startLoading call with the same showLoader flag,
 * because each emission decrements the counter that startLoading increments.
 */
package work.space.superapp.domain.usecases.dashboard

import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import java.util.Calendar
import kotlinx.coroutines.delay
import model.DashboardPayload
import work.space.superapp.presentation.common.timeInLong

internal class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val response: (T) -> Unit
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Example: two loader requests raise the count to 2. The first result brings it to 1
            // and keeps the loader, and the second brings it to 0 and hides it. A negative count
            // is reset to 0.
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion({
                }, {
                })

            }
        }

        val responseData = when (value) {
            is BaseResult.Error -> {
                onFailure(
                    code = value.cacheResponse.responseCode ?: "0", message = value.cacheResponse.responseDesc, wrappedResponse = value.cacheResponse
                )
                // On error, the cached response's data is returned. The cast to T is unchecked
                // because T is erased, so a wrong type surfaces only where the callback uses it.
                value.cacheResponse.data as T
            }
            is BaseResult.Success -> {
                // Success results are also handed to the error dialog handler when showDialog is
                // set, with a null code replaced by "0".
                onFailure(
                    code = value.responseData.responseCode ?: "0", message = value.responseData.responseDesc, wrappedResponse = value.responseData
                )

                val isForceUpdate: Boolean = value.responseData.responseCode == "993"
                value.responseData.data
            }
        }
        return response(responseData)
    }

    private fun onFailure(code: String, message: String?, wrappedResponse: WrappedResponse<T>) {
        CodeDescription(code, message)
        if (showDialog) {
            ErrorDialogHandler.errorHandle(code, wrappedResponse, showLoader)
        }
    }
}

class SuperViewResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val dashboardUseCase: DashboardUseCase,
    private val onComplete: () -> Unit
) :
    FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else { // hide the loader if no new request started within the last 15 seconds
                // Example: the last startLoading was at t=0 and this result arrives at t=2 s with
                // the count still 1. The check at about t=17 s sees 17000 > 15000 and hides the
                // loader. A start at t=5 s would move timeInLong to 5000, giving 12000, so the
                // loader stays.
                launchOnIOWithMainCompletion({
                    delay(15000)
                }) {
                    val millisecondToCheck =
                        Calendar.getInstance().timeInMillis
                    logE(
                        "$millisecondToCheck - $timeInLong ${millisecondToCheck - timeInLong > 15000}",
                        "currentCount_"
                    )
                    if (millisecondToCheck - timeInLong > 15000) {
                        loaderCount = 0
                        hideLoading()
                    }
                }
            }
        }
        when (result) {
            is BaseResult.Error -> {
                CodeDescription(result.cacheResponse.responseCode ?: "0", result.cacheResponse.responseDesc)
                if (showDialog)
                    ErrorDialogHandler.errorHandle(result.cacheResponse.responseCode ?: "0", result.cacheResponse, showLoader)
                (result.cacheResponse.data as DashboardPayload?)

            }

            is BaseResult.Success -> {
                CodeDescription(result.responseData.responseCode ?: "0", result.responseData.responseDesc)
                if (showDialog)
                    ErrorDialogHandler.errorHandle(result.responseData.responseCode ?: "0", result.responseData, showLoader)

                val response = (result.responseData.data as DashboardPayload?)
                // The last dashboard load time, as a millisecond string, is saved for every
                // successful result except code 993.
                if (result.responseData.responseCode != "993") {
                    dashboardUseCase.localDataRepo.putDataLocal(
                        "lastSuperViewTime", System.currentTimeMillis().toString()
                    )
                }
            }
        }
        // Runs after both error and success results.
        onComplete()
    }
}
