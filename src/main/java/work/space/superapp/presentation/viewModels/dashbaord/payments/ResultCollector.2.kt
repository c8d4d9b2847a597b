package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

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
 * Handles one result per request. It undoes the loader count raised at start and writes the
 * success flag and message into the caller's refs.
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
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            // Clamped to zero so an emit with no matching start cannot leave the count negative.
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
                        // A newer start moves timeInLong forward and keeps the loader. For
                        // example, if the last start was 5 s before this emit, the gap at check
                        // time is 20000 ms, which is over 15000, so the loader is forced off.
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
                // Codes 200 and 371 count as success even on the Error branch. A null code becomes
                // "0", which counts as failure.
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

                // Code 993 skips the follow-up view-model calls entirely.
                if (result.responseData.responseCode != "993") {
                    invoke {
                        // reloadFlag chooses between refreshing the amount and selection before
                        // showing success, or showing the error held in resultRef.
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
