/*
 * Two flow collectors for the scheduling screen that share the loader bookkeeping of
 * LoaderResultCollector: each emission with showLoader decrements loaderCount, hides the loader at
 * zero and otherwise arms a 15-second timeout check. The first collector handles a subscriber
 * lookup, publishing amount limits, subscriber type and network to the view model and choosing
 * between the prepaid block and a snackbar. The second handles the schedule submission, recording
 * status and message into caller-supplied Ref holders, then either showing the message or running
 * the success sequence. Outcomes reach the caller through these Ref objects rather than a return
 * value.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import model.SubscriberDetails
import model.SubscriberType
import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.widgets.showSnackBar
import java.util.Calendar
import kotlinx.coroutines.delay
import model.PaymentResult
import work.space.superapp.presentation.common.timeInLong

/**
 * The caller owns the Ref holders; isApiSuccess is written here, while isApiSuccessOuter is only
 * read.
 */
class ScheduleResultCollector<T : Any?>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val viewModel: SchedulePaymentViewModel,
    private val isApiSuccessOuter: Ref.BooleanRef,
) : FlowCollector<BaseResult<WrappedResponse<T?>, WrappedResponse<T?>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T?>, WrappedResponse<T?>>) {
        handleResult(value)
    }

    suspend fun handleResult(result: BaseResult<WrappedResponse<T?>, WrappedResponse<T?>>) {

        // Runs before the result is inspected, so the loader count drops for Success and Error
        // alike.
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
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
            is BaseResult.Error -> {
                val codeDescription =
                    CodeDescription(result.cacheResponse.responseCode ?: "0", result.cacheResponse.responseDesc)
                // Only the exact code "200" counts as success; a missing code becomes "0" and so
                // records false.
                isApiSuccess.element = codeDescription.code == "200"
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.cacheResponse.responseCode ?: "0", result.cacheResponse, showLoader)
                }
                result.cacheResponse.data as SubscriberDetails?
            }
            is BaseResult.Success -> {
                val codeDescription =
                    CodeDescription(result.responseData.responseCode ?: "0", result.responseData.responseDesc)
                isApiSuccess.element = codeDescription.code == "200"
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.responseData.responseCode ?: "0", result.responseData, showLoader)
                }
                val responseData = result.responseData.data
                val success = result.responseData.responseCode == "993"
                val data = responseData as SubscriberDetails?
                if (!success) {
                    // Missing limits are published as empty strings rather than left at their
                    // previous values.
                    viewModel.maximumAmountFlow.update { data?.maximumAmount ?: "" }
                    viewModel.minimumAmountFlow.update { data?.minimumAmount ?: "" }
                    viewModel.updateSubscriberType(data?.subscriberType ?: "")
                    viewModel.validateReference(data?.network ?: "")
                    // Reads isApiSuccessOuter, not the isApiSuccess set above; the two agree only
                    // if the caller passes the same Ref for both.
                    if (isApiSuccessOuter.element) {
                        // Compared case-insensitively against the PREPAID value; a missing
                        // subscriber type is treated as an empty string.
                        if ((data?.subscriberType ?: "").equals(SubscriberType.PREPAID.value, true)) {
                            invoke({ PrepaidSelectionBlock(viewModel) })
                        } else {
                            // Both non-prepaid and unsuccessful outcomes show the same localized
                            // message, fetched through coroutineBoundary.
                            showSnackBar(message = viewModel.coroutineBoundary().getString("RECHARGE_SCREEN_lbl_select_prepaid_number"))
                        }
                    } else {
                        showSnackBar(message = viewModel.coroutineBoundary().getString("RECHARGE_SCREEN_lbl_select_prepaid_number"))
                    }
                }
            }
        }
    }
}

/**
 * Collector for the submission result. It records the outcome into isSuccessful and apiMessage,
 * then decides from the Outer holders whether to report the message or complete the flow.
 */
@Suppress("UNCHECKED_CAST")
class ScheduleResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isSuccessful: Ref.BooleanRef,
    private val apiMessage: Ref.ObjectRef<String>,
    private val isSuccessfulOuter: Ref.BooleanRef,
    private val successCallBack: (String) -> Unit,
    private val apiMessageOuter: Ref.ObjectRef<String>,
    private val viewModel: SchedulePaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion(
                    {
                        // Same timing as delayFifteenSeconds, written here with a literal.
                        delay(15_000)
                    }, {
                        //hide the loader once it has been showing for more than 15 seconds
                        val timeInMillis = Calendar.getInstance().timeInMillis
                        logE("$timeInMillis - $timeInLong ${(timeInMillis - timeInLong) > 15_000}", "currentCount_")
                        // Mirrors checkLoaderTimeout: started at 2000 and checked at 17001 gives
                        // 15001, which exceeds 15000 and resets the count.
                        if ((timeInMillis - timeInLong) > 15_000) {
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                )
            }
        }
        when (value) {
            is BaseResult.Error -> {
                (value as BaseResult.Error). let {
                    CodeDescription(
                        code = it.cacheResponse.responseCode ?: "0",
                        description = it.cacheResponse.responseDesc
                    ).let { codeDescription ->
                        isSuccessful.element = codeDescription.code == "200"
                        // A null description is stored as an empty string, so the holder never
                        // carries null.
                        apiMessage.element = codeDescription.description ?: ""
                        if (showDialog) {
                            ErrorDialogHandler.errorHandle(
                                it.cacheResponse.responseCode ?: "0",
                                it.cacheResponse,
                                showLoader = showLoader
                            )
                        }
                    }
                    val wrappedResponse = it.cacheResponse.data as PaymentResult?
                }
            }

            is BaseResult.Success -> {
                (value as BaseResult.Success). let {
                    CodeDescription(
                        code = it.responseData.responseCode ?: "0",
                        description = it.responseData.responseDesc
                    ).let { codeDescription ->
                        isSuccessful.element = codeDescription.code == "200"
                        apiMessage.element = codeDescription.description ?: ""
                        if (showDialog) {
                            ErrorDialogHandler.errorHandle(
                                it.responseData.responseCode ?: "0",
                                it.responseData,
                                showLoader = showLoader
                            )
                        }
                    }
                    val allRegulars = it.responseData.data as PaymentResult?
                }
            }
        }
        // The decision reads the Outer holders, which this collector never writes. When
        // isSuccessfulOuter is false, the snackbar shows apiMessageOuter and the success steps are
        // skipped.
        if (!isSuccessfulOuter.element) {
            showSnackBar(message = apiMessageOuter.element)
            return
        }
        // The callback runs first; then the view model is finished, reset and told the payment was
        // scheduled, in that order.
        successCallBack.invoke(apiMessageOuter.element)
        viewModel.finishSubmit()
        viewModel.resetForm()
        viewModel.onPaymentScheduled()
    }
}
