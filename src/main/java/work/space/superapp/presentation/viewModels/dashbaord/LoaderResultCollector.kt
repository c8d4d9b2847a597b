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

/**
 * Handles one result per request: it frees that request's loader slot, records success in
 * isApiSuccess and may refresh the carousel.
 */
class LoaderResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val isApiSuccessForCarousel: Ref.BooleanRef,
    private val viewModel: DashboardPaymentViewModel
):FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Only collectors built with showLoader decrement, matching the increment made at
            // start.
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // Reset to zero so that an extra decrement cannot leave the count negative.
            if (loaderCount <= 0)
            {
                loaderCount = 0
                hideLoading()
            }
            else
            {
                // Hide the loader if no new request started within the last 15 seconds
                launchOnIOWithMainCompletion({
                    LoaderDelay().invoke()
                }) {
                    val currentCount = Calendar.getInstance().timeInMillis
                    logE(currentCount.toString() + " - " + timeInLong + " " + (currentCount - timeInLong > 15000L), "currentCount_")
                    // For example, a last start at 1000 ms and a check at 16001 ms gives 15001 >
                    // 15000, so the loader hides.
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
                    // Error results read the code from cacheResponse. A null code becomes "0", and
                    // only "200" counts as success.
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

                    // A "993" response code skips the carousel refresh even when
                    // isApiSuccessForCarousel is set.
                    val forceSync = this.responseData.responseCode == "993"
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
