/*
 * Handles each emitted payment-schedule result in three steps. First it lowers a shared loader
 * count and hides the loading indicator, either right away or through a delayed timeout check.
 * Next it optionally passes the response code to ErrorDialogHandler. Last it casts the payload to
 * PaymentScheduleDetails and, on the Main dispatcher, writes its lists and first entries into the
 * view model's state flows.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import model.PaymentScheduleDetails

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
 * T is only used for the response wrapper type, because the payload is always cast to
 * PaymentScheduleDetails; showLoader decides whether this emission counts against loaderCount.
 */
class DashboardPaymentViewModelResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount -= 1
            logE("${loaderCount}", "currentCount_")
            // With two requests in flight the count goes from 2 to 1, so the loader stays and a
            // timeout check is scheduled; the next emission takes it to 0 and hides it, and
            // clamping keeps the count from going negative.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else launchOnIOWithMainCompletion({
                delay(15000)
            }, {
                // Force-hide the loader if it has been shown for longer than 15 seconds.
                val currentTime = Calendar.getInstance().timeInMillis
                logE("$currentTime - $timeInLong ${(currentTime - timeInLong) > 15000}", "currentCount_")
                // For example, if timeInLong was recorded 20000 ms ago, 20000 > 15000, so the
                // count is reset and the loader hidden.
                if ((currentTime - timeInLong) > 15000) {
                    loaderCount = 0
                    hideLoading()
                }
            })
        }
        var parsedData: PaymentScheduleDetails? = null
        when (result) {
            is BaseResult.Error -> {
                CodeDescription(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse.responseDesc
                )
                if (showDialog) {
                    // A null response code is passed as "0".
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )
                }
                // On error the cached response still supplies data, so a cached schedule can fill
                // the screen; null data leaves parsedData null and the Main block does nothing.
                parsedData = result.cacheResponse.data as PaymentScheduleDetails?
            }
            is BaseResult.Success -> {
                CodeDescription(
                    result.responseData.responseCode ?: "0",
                    result.responseData.responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )
                }
                if (result.responseData.responseCode == "993") {
                }
                parsedData = result.responseData.data as PaymentScheduleDetails?
            }
        }

        // The updates run in a newly launched Main coroutine, so emit may return before they are
        // applied.
        CoroutineScope(Dispatchers.Main).launch {
            parsedData?.let {
                // Overview items with a null type become empty strings rather than being dropped.
                val overviewTypeList =
                    it.overview?.mapNotNull { overviewItem -> overviewItem?.type ?: "" }
                        ?: emptyList()

                model.schedulePaymentsCategoriesList.update { _ -> it.scheduleCategory ?: emptyList() }
                model.overviewTypesList.update { _ -> overviewTypeList }
                model.sizeDetailsFlow().update { _ -> parsedData }

                // A selected type is only set when the first overview type is non-empty.
                if (overviewTypeList.isNotEmpty() && overviewTypeList[0].isNotEmpty()) {
                    model.selectedTypeFlow.update { _ -> overviewTypeList[0] }
                    if (model.currentSizeFlow.value?.overview?.isNotEmpty() == true) {
                        // This reads currentSizeFlow, not parsedData; a null value is stored as
                        // an empty string.
                        model.firstOverviewValueFlow.update { _ ->
                            model.currentSizeFlow.value?.overview?.get(0)?.value?.toString() ?: ""
                        }
                    }
                }

                if (it.category?.isNotEmpty() == true) {
                    // A null first category is stored as an empty string in both flows.
                    model.categoryFlow.value = it.category[0] ?: ""
                    model.categoryNameFlow.update { _ -> it.category[0] ?: "" }
                }

                if (it.paymentMethod?.isNotEmpty() == true) {
                    model.paymentMethodFlow.update { _ -> it.paymentMethod[0] ?: "" }
                    it.paymentMethod?.let { data ->
                        if (data.isNotEmpty()) {
                            // Unlike paymentMethodFlow, toString() turns a null first element into
                            // the text "null" here.
                            model.selectedPaymentMethodFlow.value =
                                it.paymentMethod?.get(0).toString()
                        }
                    }
                }
            }
        }
    }
}
