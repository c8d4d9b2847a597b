/*
 * Handles each result of a payment-schedule request. It first settles the shared loader counter,
 * then optionally reports the response, then passes the data to the view model. With showLoader,
 * each emitted result releases one loader slot. The loader hides at zero, or after a
 * fifteen-second recheck against the last start stamp if other requests remain. The Error and
 * Success branches differ only in whether they read cacheResponse or responseData.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import models.PaymentSchedule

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
 * Non-null data is cast to PaymentSchedule, so T must be that type or the cast throws inside the
 * launched coroutine.
 */
class ScheduleListCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {

        if (showLoader) {
            loaderCount -= 1
            logE("$loaderCount", "currentCount_")
            // A count below zero is clamped back to zero, so an extra result cannot leave the
            // counter negative and block later hides.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            }
            else {
                // Other requests are still running: force-hide the loader if it stays up longer than 15 seconds
                launchOnIOWithMainCompletion(
                    {
                        delay(15000)
                    },
                    {
                        val currentTime = Calendar.getInstance().timeInMillis
                        logE("${currentTime} - $timeInLong ${currentTime - timeInLong > 15000}", "currentCount_")
                        // Example: with a stamp of 10000 and a check at 25001, the difference is
                        // 15001, so the count is reset and the loader hidden. A request started
                        // during the wait moves the stamp and skips the reset.
                        if (currentTime - timeInLong > 15000) {
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                )
            }
        }

        when (result) {
            is BaseResult.Error -> {
                // A null response code falls back to "0", both here and in the errCode passed to
                // the dialog handler.
                var codeDescription = CodeDescription(
                    code = result.cacheResponse.responseCode ?: "0",
                    description = result.cacheResponse.responseDesc
                )

                // The whole wrapper is passed as codeDescription, and showLoader lets the handler
                // know the loader was involved.
                if (showDialog) ErrorDialogHandler.errorHandle(
                    errCode = result.cacheResponse.responseCode ?: "0",
                    codeDescription = result.cacheResponse,
                    showLoader = showLoader
                )

                val data = result.cacheResponse.data
                if(data != null) {
                    // A new Main-dispatcher scope is created for each result, and launch returns
                    // at once, so the view model may be updated after emit has returned.
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.updateScheduleItems(
                            (data as PaymentSchedule)
                        )
                    }
                }
            }
            is BaseResult.Success -> {
                var codeDescription = CodeDescription(
                    code = result.responseData.responseCode ?: "0",
                    description = result.responseData.responseDesc
                )

                // On success the handler is still called whenever showDialog is set, so it is the
                // handler that decides from the response code whether to show anything.
                if (showDialog) ErrorDialogHandler.errorHandle(
                    errCode = result.responseData.responseCode ?: "0",
                    codeDescription = result.responseData,
                    showLoader = showLoader
                )

                val data = result.responseData.data
                val isSessionExpired = result.responseData.responseCode == "993"

                if (data != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.updateScheduleItems(
                            (data as PaymentSchedule)
                        )
                    }
                }

            }
        }
    }
}
