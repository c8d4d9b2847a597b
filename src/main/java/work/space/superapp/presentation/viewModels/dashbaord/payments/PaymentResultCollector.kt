/*
 * Consumes each API result for a schedule-payment screen by releasing one loader reference,
 * reporting success, optionally passing the response to the error dialog handler and copying bill
 * data into the view model. Loader state lives in the shared loaderCount and timeInLong globals,
 * which ShowLoaderLambda increments and stamps before the request. successFlag is written for the
 * caller to read after collection, while updateFlag is read only at emit time.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

import model.BillDetails

import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.widgets.navigation.common.normalizeSubscriberType

/**
 * FlowCollector that handles an API result for [SchedulePaymentViewModel].
 *
 * When [showLoader] is set, it first decrements the loader count.
 *
 * On [BaseResult.Success] and [BaseResult.Error] it:
 *   1. Determines [successFlag] based on the response code.
 *   2. Optionally shows an error dialog.
 *   3. When [updateFlag] is true, populates the bill fields from the response data
 *      and launches a follow-up call on the view model.
 */
internal class PaymentResultCollector<T : Any?>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val successFlag: Ref.BooleanRef,
    private val updateFlag: Ref.BooleanRef,
    private val viewModel: SchedulePaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    /**
     * Both branches do the same work on different payloads: Error reads cacheResponse, and Success
     * reads responseData.
     */
    override suspend fun emit(
        result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>
    ) {
        if (showLoader) {
            loaderCount -= 1
            logE("$loaderCount", "currentCount_")
            // With two requests pending, the count goes from 2 to 1 and the loader stays up. The
            // next emit takes it to 0 and hides it, and any value below zero is clamped back to 0.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests still hold the loader, so this schedules a fifteen-second delay
                // and then the stale check, which hides the loader only if no newer request has
                // stamped timeInLong in the meantime.
                launchOnIOWithMainCompletion(
                    DelayFifteenSecondsLambda(),
                    HideStaleLoaderLambda()
                )
            }
        }
        when (result) {
            is BaseResult.Error -> {
                // A null response code is passed as "0", and the flag is true only when
                // CodeDescription's code equals "200", so every emit overwrites it, including with
                // false.
                successFlag.element = (CodeDescription(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse.responseDesc
                ).code == "200")

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse, showLoader
                    )
                }
                // The cast requires data to be null or a BillDetails; any other type throws
                // ClassCastException.
                val data =
                    (result.cacheResponse.data as BillDetails?)

                when {
                    // updateFlag is read here, at emit time, so a change the caller makes before
                    // the result arrives takes effect; null data skips every update.
                    updateFlag.element &&
                            data != null -> {
                        // The Bridavex number gets the normalized subscriber type, while
                        // setSubscriberType below keeps the raw value; each missing field becomes
                        // an empty string.
                        viewModel.setBridavexNumber((data.subscriberType ?: "").normalizeSubscriberType())
                        viewModel.setSubscriberType(data.subscriberType ?: "")
                        viewModel.validateReference(data.network ?: "")
                        viewModel.totalAmountFlow().update {
                            data.totalAmount ?: ""
                        }
                        // totalAmount is written to both amount flows.
                        viewModel.amountFlow.update {
                            data.totalAmount ?: ""
                        }
                        viewModel.minimumAmountFlow().update {
                            data.minimumAmount ?: ""
                        }
                        viewModel.memo.update {
                            data.dueDate ?: ""
                        }
                        viewModel.setInvoiceNumber(data.invoiceNumber ?: "")
                        viewModel.setAccountId(data.accountId ?: "")
                        // The reload starts last, after every field above has been set.
                        invoke({ viewModel.reloadSchedule() })
                    }
                }
            }

            is BaseResult.Success -> {
                successFlag.element = (CodeDescription(
                    result.responseData.responseCode ?: "0",
                    result.responseData.responseDesc
                ).code == "200")

                // This is called on Success as well, with the same "0" fallback, so the handler
                // decides from the code whether anything is shown.
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData, showLoader
                    )
                }
                val data = result.responseData.data
                (result.responseData.responseCode == "993")

                // The same precondition as in the error branch applies: data must be null or a
                // BillDetails.
                val schedule = (data as BillDetails?)

                // This mirrors the error branch step for step, so a change to one update list
                // needs the same change in the other.
                if (updateFlag.element &&
                        schedule != null
                ) {
                    viewModel.setBridavexNumber((schedule.subscriberType ?: "").normalizeSubscriberType())
                    viewModel.setSubscriberType(schedule.subscriberType ?: "")
                    viewModel.validateReference(schedule.network ?: "")
                    viewModel.totalAmountFlow().update {
                        schedule.totalAmount ?: ""
                    }
                    viewModel.amountFlow.update {
                        schedule.totalAmount ?: ""
                    }
                    viewModel.minimumAmountFlow().update {
                        schedule.minimumAmount ?: ""
                    }
                    viewModel.memo.update {
                        schedule.dueDate ?: ""
                    }
                    viewModel.setInvoiceNumber(schedule.invoiceNumber ?: "")
                    viewModel.setAccountId(schedule.accountId ?: "")
                    invoke({ viewModel.reloadSchedule() })
                }
            }
        }
    }
}
