/*
 * Handles each authentication result a flow emits. It first winds down the shared loaderCount that
 * startLoading raised, then writes whether the response code is "200" into a shared boolean ref.
 * When asked, it also passes the response to ErrorDialogHandler, and for successes it hands the
 * payload to onQuestion. Loader state lives in the shared loaderCount and timeInLong values, so
 * each request should call startLoading before its results arrive for the count and timestamp to
 * pair up. The Ref objects let the caller read the OK flag and switch question handling from
 * outside.
 */
package work.space.superapp.domain.usecases

import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import model.ResponseModel
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

internal class AuthResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,

    // mutate-able captures (keep references so outer variables are updated)
    private val okCodeRef: Ref.BooleanRef,
    private val questionFlagRef: Ref.BooleanRef,

    // what to do when "question"/response arrives
    private val onQuestion: (ResponseModel?) -> Unit
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        // Each emission undoes one startLoading increment.
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // Clamps at zero so a surplus emission cannot leave the count negative: 0 becomes -1,
            // then resets to 0.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // While other loads are still pending, it waits runDelay's 15000 ms off the main
                // thread, then compares the time on main. With timeInLong at t and the check at
                // t+15001, the loader is hidden. A newer startLoading moves timeInLong forward and
                // keeps the loader shown.
                launchOnIOWithMainCompletion(
                    ioBlock = {
                        runDelay()
                    },
                    mainBlock = {
                        val currentCount = Calendar.getInstance().timeInMillis
                        logE(
                            "$currentCount - $timeInLong ${(currentCount - timeInLong) > 15000}",
                            "currentCount_"
                        )
                        if (currentCount - timeInLong > 15000) {
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                )
            }
        }

        when (value) {
            is BaseResult.Error -> {
                // A missing response code falls back to "0", which never counts as OK.
                val error = CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                )

                okCodeRef.element = error.code == "200"

                // showLoader is forwarded so the dialog handler knows whether a loader was in use.
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse,
                        showLoader
                    )
                }

                val questionModel = value.cacheResponse.data as ResponseModel?
            }

            is BaseResult.Success -> {
                val success = CodeDescription(
                    value.responseData.responseCode ?: "0",
                    value.responseData.responseDesc
                )

                okCodeRef.element = success.code == "200"

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData,
                        showLoader
                    )
                }

                val response = value.responseData.data as ResponseModel?
                if (value.responseData.responseCode != "993") {
                    if (questionFlagRef.element) {
                        onQuestion(response)
                    }
                }
            }
        }
    }
}
