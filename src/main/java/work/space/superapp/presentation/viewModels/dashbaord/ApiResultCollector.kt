/*
 * Collects results from a flow of wrapped API responses for DashboardPaymentViewModel and keeps a
 * shared loader count in step with them. When showLoader is set, each emitted value first
 * decrements the global loaderCount. If the count reaches zero the loader is hidden; otherwise a
 * 15-second timeout check is scheduled. The result's response code then sets a caller-owned
 * BooleanRef and, when showDialog is set, goes through ErrorDialogHandler. Last, view-model work
 * is launched on the main dispatcher. Both collector classes follow this order but differ in the
 * dialog handler's arguments and in the final call.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import model.ResponseData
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
 * The BooleanRef parameters are mutable boxes owned by the caller, so a value written here stays
 * visible to the caller after collection returns.
 */
class ApiResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val isApiSuccessAlt: Ref.BooleanRef,
    private val viewModel: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Each result collected with showLoader releases one slot. For example, a count of 3
            // drops to 2 and the loader stays up, while a count of 1 drops to 0 and hides it.
            loaderCount--
            "${loaderCount}".logE(tag = "currentCount_")
            if (loaderCount <= 0) {
                // Clamps the count when it was already 0 before this decrement, so it never stays
                // negative.
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests still hold the loader; force it off if it has been shown for over 15 seconds
                launchOnIOWithMainCompletion(block = {
                    delay(15000)
                }, onComplete = {
                    val nextCount = Calendar.getInstance().timeInMillis
                    "$nextCount - $timeInLong ${nextCount - timeInLong > 15000}".logE(tag = "currentCount_")
                    if (nextCount - timeInLong > 15000) {
                        // Reached only when more than 15000 ms separate the current time from
                        // timeInLong, e.g. 16000 ms. The whole count is dropped, not just this
                        // request's slot.
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (value) {
            is BaseResult.Error -> {
                val code = CodeDescription(
                    code = value.cacheResponse.responseCode ?: "0",
                    desc = value.cacheResponse.responseDesc
                )
                // A missing code becomes "0" and so counts as failure, while an Error whose cached
                // response still carries "200" is recorded as success.
                isApiSuccess.element = code.code == "200"

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        code = value.cacheResponse.responseCode ?: "0",
                        errorText = value.cacheResponse,
                        isDataLoading = showLoader
                    )
                }
                val response = value.cacheResponse.data as ResponseData?

                CoroutineScope(Dispatchers.Main).launch {
                    // onError returns a nullable callback, and the safe call skips it when none is
                    // set. It receives false on both branches and always runs before
                    // onRequestComplete.
                    viewModel.onError()?.invoke(false)
                    viewModel.onRequestComplete()
                }
            }

            is BaseResult.Success -> {
                val code = CodeDescription(

                    code = value.responseData.responseCode ?: "0",
                    desc = value.responseData.responseDesc

                )
                isApiSuccess.element = code.code == "200"
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        code = value.responseData.responseCode ?: "0",
                        errorText = value.responseData,
                        isDataLoading = showLoader
                    )
                }

                val data = value.responseData.data
                val isSessionExpired = value.responseData.responseCode == "993"
                val response = data as ResponseData?

                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.onError()?.invoke(false)
                    viewModel.onRequestComplete()
                }
            }
        }
    }
}

/**
 * Same flow as above, but it finishes by passing capturedIsApiSuccess, isPrimaryRec and the view
 * model to updateLoaderState instead of calling the view model's callbacks directly.
 */
class ApiResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val capturedIsApiSuccess: Ref.BooleanRef,
    private val isPrimaryRec: String,
    private val viewModel: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {

        if (showLoader) {
            loaderCount -= 1
            logE("$loaderCount", "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            }
            else {
                // Other requests are still running: force-hide the loader if it stays up longer than 15 seconds
                launchOnIOWithMainCompletion(
                    ::runDelayedReset,
                    ::loaderTimeoutCheck
                )
            }
        }

        when (result) {
            is BaseResult.Error -> {
                var codeDescription = CodeDescription(
                    code = result.cacheResponse.responseCode ?: "0",
                    description = result.cacheResponse.responseDesc
                )

                // As above, only the exact string "200" marks success.
                isApiSuccess.element = codeDescription.code == "200"

                if (showDialog) ErrorDialogHandler.errorHandle(
                    errCode = result.cacheResponse.responseCode ?: "0",
                    codeDescription = result.cacheResponse,
                    showLoader = showLoader
                )

                val data = result.cacheResponse.data
            }
            is BaseResult.Success -> {
                var codeDescription = CodeDescription(
                    code = result.responseData.responseCode ?: "0",
                    description = result.responseData.responseDesc
                )

                isApiSuccess.element = codeDescription.code == "200"

                if (showDialog) ErrorDialogHandler.errorHandle(
                    errCode = result.responseData.responseCode ?: "0",
                    codeDescription = result.responseData,
                    showLoader = showLoader
                )

                val data = result.responseData.data
                val isSessionExpired = result.responseData.responseCode == "993"
            }
        }

        // Launched once after either branch in a new Main-dispatcher scope not tied to the
        // collector, so emit returns without waiting for it.
        CoroutineScope(Dispatchers.Main).launch {
            updateLoaderState(capturedIsApiSuccess, isPrimaryRec, viewModel)
        }
    }
}
