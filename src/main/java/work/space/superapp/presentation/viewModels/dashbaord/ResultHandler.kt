/*
 * Collects each result from a flow of wrapped responses. For each one it winds down the shared
 * loader counter, shows an error dialog when asked, then refreshes the view model's graph list
 * from the transaction history payload. The counter and the start time are shared with
 * startLoaderSuspend, which should run first with the same showLoader flag so that each decrement
 * matches an earlier increment.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import model.TransactionHistoryData

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.common.utils.secondaryMsisdn
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * showLoader decides whether this handler touches the loader counter. showDialog decides whether
 * ErrorDialogHandler sees the response code.
 */
internal class ResultHandler<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardPaymentViewModel,
) :
    FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {

        // Only handlers created with showLoader take part in counting, which mirrors the increment
        // in startLoaderSuspend.
        if (showLoader) {
            loaderCount--
            logE("$loaderCount", "currentCount_")

            // Clamps stray extra decrements. A count of 0 drops to -1, is reset to 0, and the
            // loader is hidden again.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // While other requests still hold the loader, decrementLoaderOnIo is passed as the
                // background task and the timeout check as the main completion.
                launchOnIOWithMainCompletion(
                    backgroundTask = {
                        decrementLoaderOnIo()
                    },
                    mainCompletion = {
                        // hide the loader if it has been shown for more than 15 seconds
                        val current = Calendar.getInstance().timeInMillis
                        logE(
                            message = "$current - $timeInLong ${current - timeInLong > 15000L}",
                            tag = "currentCount_",
                        )
                        if (current - timeInLong > 15000L) {
                            // For example, a start time of 1000 ms and a current time of 17000 ms
                            // give 16000 > 15000, so the count is forced to 0.
                            loaderCount = 0
                            hideLoading()
                        }
                    },
                )
            }
        }

        // It is assigned in both branches. The `as TransactionHistoryData?` cast lets null through
        // but throws on a payload of another type.
        var listData: TransactionHistoryData?

        when (result) {
            is BaseResult.Error -> {
                val code = result.cacheResponse.responseCode ?: "0"
                val desc = result.cacheResponse.responseDesc
                val errorInfo = CodeDescription(code, desc)
                if (showDialog){
                    ErrorDialogHandler.errorHandle(code, result.cacheResponse, showLoader)
                }
                listData = result.cacheResponse.data as TransactionHistoryData?
            }
            is BaseResult.Success -> {
                val code = result.responseData.responseCode ?: "0"
                val desc = result.responseData.responseDesc
                val errorInfo = CodeDescription(code, desc)
                if (showDialog){
                    ErrorDialogHandler.errorHandle(code, result.responseData, showLoader)
                }
                listData = result.responseData.data as TransactionHistoryData?
                if (result.responseData.responseCode == "993") {
                    // no special handling for this response code
                }
            }
        }
        // This coroutine is launched and not awaited, so the graph list may change after emit has
        // returned.
        CoroutineScope(Dispatchers.Main).launch {
            // A null list skips the clear, so the previous graph entries stay.
            listData?.transactionHistoryList?.let { list ->
                viewModel.graphModelStateFlow.clear()
                // Both flags keep every item. Only dateRangeEnabled keeps items whose msisdn
                // equals secondaryMsisdn. Only isSelectableDate keeps the others. Neither flag
                // leaves the list cleared and empty.
                if (viewModel.dateRangeEnabled.value && viewModel.isSelectableDate.value) {
                    viewModel.graphModelStateFlow.addAll(list)
                } else if (viewModel.dateRangeEnabled.value) {
                    viewModel.graphModelStateFlow.addAll(list.filter { item -> item?.msisdn != null && item.msisdn == secondaryMsisdn })
                } else if (viewModel.isSelectableDate.value) {
                    viewModel.graphModelStateFlow.addAll(list.filter { item -> item?.msisdn != null && item.msisdn != secondaryMsisdn })
                } else {
                    viewModel.graphModelStateFlow.addAll(emptyList())
                }
            }
        }
    }
}
