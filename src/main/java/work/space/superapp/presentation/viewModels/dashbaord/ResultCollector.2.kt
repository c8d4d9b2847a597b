package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import model.TransactionHistoryGraph

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * Handles one request's result. It counts down the shared loader, optionally shows the error
 * dialog, then pushes graph data to the view model.
 */
class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Counts down the increment made by loaderStart(true). A count below zero is clamped
            // back to 0.
            loaderCount--
            logE("${loaderCount}", "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests are still pending, so recheck after 15 s. A request that never
                // emits cannot keep the loader showing.
                launchOnIOWithMainCompletion(
                    ioBlock = {
                        loaderDelay()
                    },
                    mainBlock = {
                        loaderTimeoutCheck()
                    }
                )
            }
        }
        var success: Boolean
        var data: TransactionHistoryGraph? = null
        when (result) {
            is BaseResult.Error -> {

                CodeDescription(result.cacheResponse.responseCode ?: "0", result.cacheResponse.responseDesc)

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0"
                        , result.cacheResponse, showLoader
                    )
                }
                // Error results still carry cached data, but success stays false, so graphUpdate
                // clears the chart.
                data = result.cacheResponse.data as TransactionHistoryGraph?

                success = false
            }

            is BaseResult.Success -> {

                CodeDescription(result.responseData.responseCode ?: "0", result.responseData.responseDesc)

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0"
                        , result.responseData, showLoader
                    )
                }
                // Response code "993" counts as failure even inside a Success result.
                data = result.responseData.data as TransactionHistoryGraph?

                success = !(result.responseData.responseCode == "993")

            }

        }
        // The update runs on Main in a new scope, so emit returns without waiting for it.
        CoroutineScope(Dispatchers.Main).launch {
            graphUpdate(success, data, viewModel)
        }
    }
}
