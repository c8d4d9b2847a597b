/*
 * Ends a loader-tracked request and handles its result: when showLoader is set, each emitted value
 * lowers the shared loaderCount that the start classes raise, hiding the loader at zero or, if
 * other requests are still counted, waiting 15 seconds and hiding it only if no start has stamped
 * timeInLong since then. Each class then sets a caller-owned Ref flag to whether the response code
 * equals "200" and can hand the response to ErrorDialogHandler. After that, the first class may
 * ask the view model to refresh the carousel, and the second handles the OTP step. A start must be
 * counted before its matching emit, or the count runs below zero and is clamped back to 0.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong
import models.OtpResponseData
import work.space.superapp.presentation.common.Tools

class LoaderResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val isApiSuccessForCarousel: Ref.BooleanRef,
    private val viewModel: DashboardPaymentViewModel
):FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    /**
     * Only one value is expected per request, because each call lowers the count by one.
     */
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // Clamping to 0 keeps an extra emit from pushing the count negative. For example, with
            // two starts and one result the count goes from 2 to 1, so the else branch runs and
            // the loader stays visible.
            if (loaderCount <= 0)
            {
                loaderCount = 0
                hideLoading()
            }
            else
            {
                // Hide the loader if no new request started within the last 15 seconds
                launchOnIOWithMainCompletion({
                    // This suspends for 15000 ms before the completion block is run.
                    LoaderDelay().invoke()
                }) {
                    val currentCount = Calendar.getInstance().timeInMillis
                    logE(currentCount.toString() + " - " + timeInLong + " " + (currentCount - timeInLong > 15000L), "currentCount_")
                    // The test is strict. If timeInLong is 1000 and now is 17000, the difference
                    // is 16000 and the loader is hidden. If a newer start stamped 5000, the
                    // difference is 12000 and the loader stays. A difference of exactly 15000 does
                    // not hide it.
                    if (currentCount - timeInLong > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                }
            }

        }

        when (value) {
            is BaseResult.Error -> run {
                with(value) {
                    // A null response code becomes "0", so it never counts as "200" here.
                    isApiSuccess.element =
                        CodeDescription(cacheResponse.responseCode ?: "0", cacheResponse.responseDesc).code == "200"
                    if (showDialog) ErrorDialogHandler.errorHandle(cacheResponse.responseCode ?: "0", cacheResponse, showLoader)

                    CoroutineScope(Dispatchers.Main).launch {
                        if (false && isApiSuccessForCarousel.element) {
                            viewModel.prepareCarouselRefresh()
                            viewModel.refreshCarousel()
                        }
                    }
                }
            }

            is BaseResult.Success -> run {
                with(value) {
                    isApiSuccess.element =
                        CodeDescription(responseData.responseCode ?: "0", responseData.responseDesc).code == "200"
                    if (showDialog) ErrorDialogHandler.errorHandle(responseData.responseCode ?: "0", responseData, showLoader)

                    // The code "993" blocks the carousel refresh below, even when the carousel
                    // flag is set.
                    val forceSync = this.responseData.responseCode == "993"
                    // The refresh calls run on the Main dispatcher, in a new scope that is not
                    // tied to the collector.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!forceSync && isApiSuccessForCarousel.element) {
                            viewModel.prepareCarouselRefresh()
                            viewModel.refreshCarousel()
                        }
                    }
                }
            }
        }
    }
}

class LoaderResultCollector<T : Any>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isCodeOk: Ref.BooleanRef,
    private val viewModel: DashboardPaymentViewModel,
    private val isOtpStep: Ref.BooleanRef,
    viewModel1: DashboardPaymentViewModel,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {








    /**
     * This follows the same loader countdown as the first class, but the delay and the timeout
     * check are passed in as named blocks.
     */
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE("$loaderCount", "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion(
                    backgroundBlock = { RetryLoaderResetDelay() },
                    mainBlock = { RetryLoaderTimeoutCheck() }
                )
            }
        }







        when (value) {



            is BaseResult.Error -> {



                val code = CodeDescription(value.cacheResponse.responseCode ?: "0", value.cacheResponse.responseDesc)
                // The caller reads isCodeOk after collection to see whether the code was "200".
                // The same code is passed to the view model as well.
                isCodeOk.element = code.code == "200"
                viewModel.setResponseStatus(code)


                if (showDialog)
                    ErrorDialogHandler.errorHandle(value.cacheResponse.responseCode ?: "0", value.cacheResponse, showLoader)


                val otpData = value.cacheResponse.data as OtpResponseData?

                if (!isOtpStep.element) {
                    // Outside the OTP step, the account list is cleared and the shared OTP error
                    // flag is raised.
                    viewModel.accountList.value = ""
                    Tools.showOtpError.value = true
                } else {
                    // During the OTP step, OtpRetryLambda is run with the view model on the Main
                    // dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        OtpRetryLambda(viewModel)
                    }
                }
            }







            is BaseResult.Success -> {



                val code = CodeDescription(value.responseData.responseCode ?: "0", value.responseData.responseDesc)
                // The Success branch mirrors the Error branch but reads responseData in place of
                // cacheResponse.
                isCodeOk.element = code.code == "200"
                viewModel.setResponseStatus(code)


                if (showDialog)
                    ErrorDialogHandler.errorHandle(value.responseData.responseCode ?: "0", value.responseData, showLoader)


                val responseData = value.responseData.data

                val waitMessage = if (value.responseData.responseCode == "993") {

                        true
                    } else {
                        false

                    }

                val otpData = responseData as OtpResponseData?

                if (!isOtpStep.element) {
                    viewModel.accountList.value = ""
                    Tools.showOtpError.value = true
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        OtpRetryLambda(viewModel)
                    }
                }

            }


        }
    }



}
