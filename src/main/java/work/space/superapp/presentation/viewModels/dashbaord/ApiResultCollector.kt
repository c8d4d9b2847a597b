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
 * Turns each API result into loader bookkeeping, a success flag, an optional error dialog and
 * view-model callbacks.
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
            // Each emit releases one loader slot, and the loader is hidden only once the count
            // reaches zero.
            loaderCount--
            "${loaderCount}".logE(tag = "currentCount_")
            if (loaderCount <= 0) {
                // Clamped so extra emits cannot leave the count below zero.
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
                // Only the exact code "200" counts as success; a missing code becomes "0" and
                // fails.
                isApiSuccess.element = code.code == "200"

                if (showDialog) {
                    // The same "0" fallback is passed when the response code is missing.
                    ErrorDialogHandler.errorHandle(
                        code = value.cacheResponse.responseCode ?: "0",
                        errorText = value.cacheResponse,
                        isDataLoading = showLoader
                    )
                }
                val response = value.cacheResponse.data as ResponseData?

                CoroutineScope(Dispatchers.Main).launch {
                    // Callbacks run on Main, and onError gets false before onRequestComplete, the
                    // same for both result kinds.
                    viewModel.onError()?.invoke(false)
                    viewModel.onRequestComplete()
                }
            }

            is BaseResult.Success -> {
                val code = CodeDescription(

                    code = value.responseData.responseCode ?: "0",
                    desc = value.responseData.responseDesc

                )
                // Same rule as the error branch: only "200" marks success.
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
                    // Same Main-thread order as the error branch.
                    viewModel.onError()?.invoke(false)
                    viewModel.onRequestComplete()
                }
            }
        }
    }
}
