/*
 * Handles each result of a login flow: it first releases one hold on the global loader count,
 * hiding the loader at zero or otherwise scheduling DelayedAction and then StaleLoaderCheck. It
 * then records in moveOTP whether the response code is exactly "200" and, if showDialog is set,
 * passes the response to ErrorDialogHandler. On success, unless the code is "993" or moveOTPCheck
 * is false, a GenerateOTP payload starts ContactUpdateAction on the main dispatcher.
 */
package work.space.superapp.presentation.viewModels.authenticate

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import model.GenerateOTP

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * moveOTP and moveOTPCheck are boxes shared with the caller; emit writes the first and only reads
 * the second.
 */
class BaseResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val moveOTP: Ref.BooleanRef,
    private val moveOTPCheck: Ref.BooleanRef,
    private val model: LoginMainViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // One decrement per emission; with two requests showing the loader, count 2 becomes 1
            // and the loader stays up.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")

            if (loaderCount <= 0) {
                // Clamps underflow back to 0, for example -1 after StaleLoaderCheck has already
                // zeroed the count.
                loaderCount = 0
                hideLoading()
            } else {
                // Other holders remain, so after 15 s the stale check hides the loader if
                // timeInLong is more than 15 s old.
                launchOnIOWithMainCompletion(
                    ioTask = {
                        DelayedAction()
                    },
                    mainTask = {
                        StaleLoaderCheck()
                    }
                )
            }
        }

        when (value) {
            is BaseResult.Error -> {
                val code = CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                )
                // Set on errors too; a null code becomes "0" and so reads false.
                moveOTP.element = code.code == "200"

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        responseCode = value.cacheResponse.responseCode ?: "0",
                        responseModel = value.cacheResponse,
                        showLoader
                    )
                }
                logE(value.cacheResponse.responseCode ?: "0", "OTp")
            }

            is BaseResult.Success -> {
                val code = CodeDescription(
                    value.responseData.responseCode ?: "0",
                    value.responseData.responseDesc
                )
                moveOTP.element = code.code == "200"

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        responseCode = value.responseData.responseCode ?: "0",
                        responseModel = value.responseData,
                        showLoader
                    )
                }

                val sdpError = value.responseData.responseCode == "993"
                // The nullable cast lets a missing payload skip the update through let.
                val data = value.responseData.data as GenerateOTP?
                logE(value.responseData.responseCode ?: "0", "OTp")

                if (!sdpError && moveOTPCheck.element) {
                    data?.let {
                        // A fresh Main scope, so emit returns without waiting for sendCase.
                        CoroutineScope(Dispatchers.Main).launch {
                            ContactUpdateAction(
                                model,
                                it
                            )
                        }
                    }
                }
            }
        }
    }
}
