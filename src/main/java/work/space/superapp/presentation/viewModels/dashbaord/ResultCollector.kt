package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import model.PaymentAreaResponse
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
 * Collects one result per request and balances the shared loader counter that startLoader raised
 * when showLoader is true.
 */
class ResultCollector<T : Any>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // While other requests still hold the loader, it stays unless it has shown for over
            // 15s since the last start. Example: start 1000, now 17000 gives 16000 > 15000, so it
            // hides.
            if (loaderCount > 0)
                launchOnIOWithMainCompletion(
                    ::DashboardPaymentRetryDelay
                ) {
                    val timeStamp = Calendar.getInstance().timeInMillis
                    logE(
                        "${timeStamp.toString()} - ${timeInLong.toString()} ${
                            (timeStamp - timeInLong) > 15000L
                        }",
                        "currentCount_"
                    )
                    // Hide the loader if it has been showing for more than 15 seconds
                    if ((timeStamp - timeInLong) > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                }
            else {
                // Resetting to 0 rather than keeping the decremented value stops an extra
                // decrement from leaving the counter negative.
                loaderCount = 0
                hideLoading()
            }
        }

        // isSuccess is false for errors and for a success carrying code "993". Data is still read
        // in both cases, but only used on success.
        val (isSuccess, paymentContainer) = when (value) {
            is BaseResult.Error -> {
                // A null response code is treated as "0" here and in the dialog call.
                CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                )
                if (showDialog)
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse,
                        showLoader
                    )
                val data = value.cacheResponse.data as PaymentAreaResponse?
                false to data
            }

            is BaseResult.Success -> {
                CodeDescription(
                    value.responseData.responseCode
                        ?: "0", value.responseData.responseDesc
                )
                if (showDialog)
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData, showLoader
                    )
                val data = value.responseData.data as PaymentAreaResponse?
                // Response code "993" skips updating the area details
                (value.responseData.responseCode == "993").not() to data
            }
        }
        // The area updates below run on the Main dispatcher.
        val currentScope = CoroutineScope(Dispatchers.Main)
        currentScope.launch {
            if (isSuccess) {
                // A null container or null areaDetails becomes an empty list.
                viewModel(
                    paymentContainer?.let { it -> it.areaDetails } ?: arrayListOf()
                )
                // This must follow the call above, so it reads areaDetails as left by that call.
                viewModel.setCnicEmpty(
                    viewModel.cnicEmptyState(viewModel.areaDetails)
                )
                if (viewModel.dropdownOptions.isNotEmpty())
                    viewModel.setDropdownLabel(
                        viewModel.localizedStrings.getString("SHOP_CONNECTION_SCREEN_lbl_select_dropdown"),
                    )
                // The guard keeps [0] from failing on an empty list.
                if (viewModel.areaDetails.isNotEmpty())
                    viewModel.updateSelectedValue(
                        viewModel.areaDetails[0].selectedValue.orEmpty()
                    )
            }
        }
    }
}
