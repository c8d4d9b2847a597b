/*
 * Collects payment results from a flow, releasing one loader reference per emission and handing
 * the payload, cast to PaymentData, to ScheduleDataBlock on the main dispatcher. Success and Error
 * have the same wrapped shape. Both branches read the code, optionally show the dialog and pass
 * the data on, but Error reads from cacheResponse instead of responseData. Loader bookkeeping runs
 * before the result is inspected.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import model.PaymentData
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

class LoaderResultCollector<T : Any?>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: SchedulePaymentViewModel,
) : FlowCollector<BaseResult<WrappedResponse<T?>, WrappedResponse<T?>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T?>, WrappedResponse<T?>>) {
        handleResult(value)
    }

    suspend fun handleResult(result: BaseResult<WrappedResponse<T?>, WrappedResponse<T?>>) {

        // Each emission undoes one startLoader increment. With two requests in flight the count is
        // 2: the first result leaves 1 and schedules a timeout check, and the second reaches 0 and
        // hides the loader.
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                // The count is clamped so that extra emissions never leave it negative.
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion(
                    { delayFifteenSeconds() },
                    { checkLoaderTimeout() },
                )
            }
        }

        when (result) {
            is BaseResult.Success -> {
                val codeDescription =
                    CodeDescription(result.responseData.responseCode ?: "0", result.responseData.responseDesc)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.responseData.responseCode ?: "0", result.responseData, showLoader)
                }
                val responseData = result.responseData.data
                val success = result.responseData.responseCode == "993"
                // Throws ClassCastException unless the payload is a PaymentData or null.
                val data = responseData as PaymentData?
                CoroutineScope(Dispatchers.Main).launch {
                    ScheduleDataBlock(data, viewModel)
                }
            }
            is BaseResult.Error -> {
                val codeDescription =
                    CodeDescription(result.cacheResponse.responseCode ?: "0", result.cacheResponse.responseDesc)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.cacheResponse.responseCode ?: "0", result.cacheResponse, showLoader)
                }
                val data = result.cacheResponse.data as PaymentData?
                CoroutineScope(Dispatchers.Main).launch {
                    ScheduleDataBlock(data, viewModel)
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds, compared against wall-clock differences in checkLoaderTimeout.
         */
        const val delay15Seconds = 15000
    }
}
