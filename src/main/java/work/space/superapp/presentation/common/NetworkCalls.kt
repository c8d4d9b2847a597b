/*
 * Turns flows of network or local results into plain callbacks. lunchNetwork counts in-flight
 * requests in the shared loaderCount and records each start time in timeInLong. It shows a
 * progress dialog when a request starts and hides it once the count drops to zero, or through a
 * 15-second fallback. It then reports the code and description, can route the response to
 * ErrorDialogHandler, and delivers the data with a success flag. lunchLocal and lunchApiRequest
 * only map results to callbacks and never touch the loader.
 */
package work.space.superapp.presentation.common

import android.util.Log
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import o.ApiState
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.network.ResponseState
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.widgets.hideProgressDialog
import work.space.superapp.presentation.widgets.showProgressDialog

/**
 * Shared by every lunchNetwork call; it changes only when showLoader is true, going up on flow
 * start and down on each collected result.
 */
var loaderCount = 0
/**
 * Start time in milliseconds of the most recently started request, which the fallback compares
 * against.
 */
var timeInLong: Long = Calendar.getInstance().timeInMillis

fun setLoading() {
    showProgressDialog()
}

fun hideLoading() {
    hideProgressDialog()
}


suspend inline fun <reified T> lunchNetwork(
    flow: Flow<BaseResult<WrappedResponse<T>, WrappedResponse<T>>>,
    showLoader: Boolean = true,
    showDialog: Boolean = true,
    crossinline codesDes: (CodeDescription) -> Unit = {},
    crossinline resultCallback: (T?, Boolean) -> Unit
) {
    flow.onStart {
        timeInLong = Calendar.getInstance().timeInMillis

        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }.collect {
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // Example: two requests start, so the count is 2. The first result drops it to 1 and
            // takes the else branch; the second drops it to 0 and hides the loader. Clamping stops
            // the count going negative.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()

            } else {
                // Fallback: hide the loader if no request has started within the last 15 seconds
                launchOnIOWithMainCompletion({
                    delay(15000)
                },
                    {
                        (Calendar.getInstance().timeInMillis).let { currentTime ->
                            logE(
                                "$currentTime - $timeInLong ${currentTime - timeInLong > 15000}",
                                "currentCount_"
                            )
                            // A request that starts during the 15-second wait resets timeInLong,
                            // which keeps the difference under 15000, so the loader stays visible
                            // for it.
                            if (currentTime - timeInLong > 15000) {
                                loaderCount = 0
                                hideLoading()
                            }
                        }

                    })
            }
        }

        when (it) {
            is BaseResult.Error -> {
                // A null response code becomes "0" for both the callback and the dialog handler.
                codesDes(CodeDescription(it.cacheResponse.responseCode ?: "0", it.cacheResponse.responseDesc))

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(it.cacheResponse.responseCode ?: "0", it.cacheResponse, showLoader)
                }
                resultCallback(it.cacheResponse.data, false)
            }
            is BaseResult.Success -> {
                codesDes(CodeDescription(it.responseData.responseCode ?: "0", it.responseData.responseDesc))

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(it.responseData.responseCode ?: "0", it.responseData, showLoader)
                }
                // Success results count as failed only when the code is "993"; Error results
                // always pass false along with the cached data.
                resultCallback(it.responseData.data, it.responseData.responseCode != "993")
            }
        }
    }
}

suspend fun <T : Any, P : Any, C> lunchLocal(
    flow: Flow<BaseResult<out T, out P>>, defaultResult: C, result: (C) -> Unit
) {
    flow.onStart {

    }.catch {
        // Exceptions are logged and the default result is delivered.
        it.toString().logE()
        result(defaultResult)
    }.collect {
        // Each local result reaches the callback 200 ms after it is emitted.
        delay(200)
        when (it) {
            is BaseResult.Error -> {
                result(defaultResult)
            }
            is BaseResult.Success -> {
                result(it.responseData as C)
            }

        }

    }
}

suspend inline fun <reified T> lunchApiRequest(
    flow: Flow<ApiState<T>>,
    showLoader: Boolean,
    showErrorMsg: Boolean = true,
    crossinline result: (T,Boolean,ResponseState) -> Unit
){

    flow.onStart {

    }.collect {
        when (it) {
            is ApiState.Loading -> {
                // Loading states are only logged; result is never called for them.
                Log.e("api","lunchApiRequest -> Loading....")
            }
            is ApiState.Success -> {
                result(it.data,true, it.responseState)
            }
            is ApiState.Error -> {
                // A null error turns both fields into the string "null" through toString.
                result(it.data,false,ResponseState(it.error()?.errorCode.toString(),it.error()?.errorMessage.toString()))
            }
        }
    }
}
