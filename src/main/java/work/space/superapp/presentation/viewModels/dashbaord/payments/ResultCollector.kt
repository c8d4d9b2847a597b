/*
 * Consumes BaseResult emissions of wrapped responses. Each emission first balances the shared
 * loaderCount that ShowLoaderFlowLambda.collect raised, hiding the loader at zero or scheduling a
 * 15-second fallback otherwise. It then turns the response code and description into a success
 * flag and message inside Ref holders that the caller reads after collection. It optionally routes
 * the response to ErrorDialogHandler and then triggers SchedulePaymentViewModel callbacks. The two
 * collectors share the loader and flag logic and differ only in which flags gate the callbacks and
 * which view-model methods run.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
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

/**
 * Writes its outcome into caller-owned Ref holders rather than returning it, so one emission per
 * collector keeps those values unambiguous.
 */
class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val isApiMessage: Ref.ObjectRef<String>,
    private val isApiSuccessAfter: Ref.BooleanRef,
    private val viewModel: SchedulePaymentViewModel,
    private val reference: Ref.ObjectRef<String>
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Pairs with the increment in ShowLoaderFlowLambda.collect; each finished request
            // removes one from the count of pending loaders.
            loaderCount = loaderCount - 1
            logE(loaderCount.toString(), "currentCount_")
            // Clamped to zero so a surplus emission cannot leave a negative count that would
            // swallow a later increment.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests are still running: hide the loader anyway if none finishes within 15 seconds
                launchOnIOWithMainCompletion(
                    { delay(15000L) },
                    {
                        // Runs after the delay. timeInLong is restamped by every new collect, so a
                        // request started during the wait keeps the loader visible.
                        val currentTime = Calendar.getInstance().timeInMillis
                        logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
                        // For example, with a stamp at 0 and no new request, the check runs at
                        // about 15000 or later, and 15000 alone is not greater than 15000, so the
                        // reset only fires once the gap is strictly over 15000 ms.
                        if (currentTime - timeInLong > 15000L) {
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                )
            }
        }
        when (value) {
            is BaseResult.Success<WrappedResponse<T>> -> {
                val response = value.responseData
                // A null responseCode becomes "0", which is neither 200 nor 371, so it is reported
                // as a failure.
                val code1 = CodeDescription(response.responseCode ?: "0", response.responseDesc)

                // Only codes "200" and "371" count as success, in either branch.
                isApiSuccess.element = code1.code == "200" || code1.code == "371"
                isApiMessage.element = code1.description ?: ""

                if (showDialog) {
                    // The original responseCode, defaulted to "0", is passed along with showLoader
                    // so the handler can decide how to present it.
                    ErrorDialogHandler.errorHandle(response.responseCode ?: "0", response, showLoader)
                }

                response.data
                response.responseCode == "993"

                // This does not consult isApiSuccess, so any Success code except "993" triggers
                // the callbacks once isApiSuccessAfter is set.
                if (isApiSuccessAfter.element && response.responseCode != "993") {
                    // Inside the block, onApiSuccess runs before validateReference, which reads
                    // reference.element at that moment.
                    invoke({
                        viewModel.onApiSuccess()
                        viewModel.validateReference(reference.element)
                    })
                }
            }

            is BaseResult.Error<WrappedResponse<T>> -> {
                // Error results carry their payload in cacheResponse, and that payload is checked
                // with the same code rules as a success.
                val response = value.cacheResponse
                val code1 = CodeDescription(response.responseCode ?: "0", response.responseDesc)

                isApiSuccess.element = code1.code == "200" || code1.code == "371"
                isApiMessage.element = code1.description ?: ""

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(response.responseCode ?: "0", response, showLoader)
                }

                response.data

                // Here both flags are required, so an Error whose cached code is "200" or "371"
                // still runs the callbacks.
                if (isApiSuccessAfter.element && isApiSuccess.element) {
                    invoke({
                        viewModel.onApiSuccess()
                        viewModel.validateReference(reference.element)
                    })
                }
            }
        }
    }
}

/**
 * Same loader and flag handling as above, but a Success reports to the view model through
 * showSuccess or showError, chosen by reloadFlag.
 */
class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isSuccess: Ref.BooleanRef,
    private val messageRef: Ref.ObjectRef<String>,
    private val reloadFlag: Ref.BooleanRef,
    private val viewModel: SchedulePaymentViewModel,
    private val resultRef: Ref.ObjectRef<String>,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {

        if (showLoader) {
            // Same decrement and clamp as the first collector, pairing with
            // ShowLoaderFlowLambda.collect.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Fallback: hide the loader if no new request started within 15 seconds
                launchOnIOWithMainCompletion(
                    {
                        delay(15000)
                    },
                    {
                        val currentTime = Calendar.getInstance().timeInMillis
                        logE(
                            currentTime.toString() + " - " + timeInLong + " " + (currentTime - timeInLong > 15000),
                            "currentCount_"
                        )
                        // The same strict 15000 ms comparison against the latest timeInLong stamp.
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
                // A null code maps to "0", and only "200" or "371" set isSuccess to true.
                isSuccess.element =
                    CodeDescription(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse.responseDesc
                    ).let { it.code == "200" || it.code == "371" }


                messageRef.element = CodeDescription(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse.responseDesc
                )
                    .description ?: ""


                // Error results are shown only through the dialog handler; this branch triggers no
                // view-model callback.
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )
                }
                result.cacheResponse.data
            }

            is BaseResult.Success -> {
                isSuccess.element =
                    CodeDescription(
                        result.responseData.responseCode ?: "0",
                        result.responseData.responseDesc
                    ).let { it.code == "200" || it.code == "371" }

                messageRef.element = CodeDescription(
                    result.responseData.responseCode ?: "0",
                    result.responseData.responseDesc
                )
                    .description ?: ""

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )
                }
                result.responseData.data

                // A "993" response skips the view-model block entirely, whatever isSuccess holds.
                if (result.responseData.responseCode != "993") {
                    invoke {
                        // When true, the block updates the amount, clears the selection with null
                        // and shows success; otherwise it passes resultRef's current value to
                        // showError.
                        if (reloadFlag.element) {
                            viewModel.amount()
                            viewModel.updateSelection(
                                null
                            )
                            viewModel.showSuccess()
                        } else viewModel.showError(resultRef.element)
                    }
                }
            }
        }
    }
}
