/*
 * Collects each result of a payment-status flow. It first winds down the shared loaderCount and
 * hides the loading indicator, then copies the response code and description into the caller's Ref
 * holders and can show an error dialog. On a success whose code is not "993", it asks
 * SchedulePaymentViewModel to validate the reference with the message in isApiMessageOuter and, if
 * isApiSuccessOuter holds true, to start its loader timeout. The caller reads the outcome from the
 * Ref holders after emit runs.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import model.PaymentResult
import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

@Suppress("UNCHECKED_CAST")
class PaymentStatusCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val isApiMessage: Ref.ObjectRef<String>,
    private val viewModel: SchedulePaymentViewModel,
    private val isApiMessageOuter: Ref.ObjectRef<String>,
    private val isApiSuccessOuter: Ref.BooleanRef,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // When showLoader is set, each emission uses up one count of the shared loaderCount,
            // so a count of 2 drops to 1 and the loader stays visible.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                // Clamped to zero so that extra emissions do not leave a negative count for later
                // callers.
                loaderCount = 0
                hideLoading()
            } else {
                // Other calls still hold the loader, so this waits 15 seconds in the background
                // and then decides in the completion block whether to force the loader off.
                launchOnIOWithMainCompletion(
                    {
                        delay(15_000)
                    }, {
                        //didn't get the status within 15 seconds of call
                        val timeInMillis = Calendar.getInstance().timeInMillis
                        logE("$timeInMillis - $timeInLong ${(timeInMillis - timeInLong) > 15_000}", "currentCount_")
                        // Compares elapsed time against timeInLong: 16 000 ms elapsed resets the
                        // count and hides the loader, while 10 000 ms leaves it for the other
                        // calls.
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
                        isApiSuccess.element = codeDescription.code == "370"
                        isApiMessage.element = codeDescription.description ?: ""
                        if (showDialog) {
                            // Receives the defaulted code together with the whole error response.
                            ErrorDialogHandler.errorHandle(
                                it.cacheResponse.responseCode ?: "0",
                                it.cacheResponse,
                                showLoader = showLoader
                            )
                        }
                    }
                    val wrappedResponse = it.cacheResponse.data as? PaymentResult
                }
            }

            is BaseResult.Success -> {
                (value as BaseResult.Success). let {
                    CodeDescription(
                        code = it.responseData.responseCode ?: "0",
                        description = it.responseData.responseDesc
                    ).let { codeDescription ->
                        isApiSuccess.element = codeDescription.code == "370"
                        isApiMessage.element = codeDescription.description ?: ""
                        if (showDialog) {
                            // Success responses also go through the error dialog handler when
                            // showDialog is set, with the same defaulting as the error branch.
                            ErrorDialogHandler.errorHandle(
                                it.responseData.responseCode ?: "0",
                                it.responseData,
                                showLoader = showLoader
                            )
                        }
                    }
                    val allRegulars = it.responseData.data as? PaymentResult
                    // Validation is skipped only for code "993". A null code still passes, because
                    // this checks the raw field and not the "0" default.
                    if (it.responseData.responseCode != "993") {
                        invoke({
                            viewModel.validateReference(apiMessage = isApiMessageOuter.element)
                            // Reads the outer flag, not isApiSuccess set above.
                            if (isApiSuccessOuter.element) {
                                viewModel.startLoaderTimeout()
                            }
                        })
                    }
                }
            }
        }
    }
}
