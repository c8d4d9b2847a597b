package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import model.CarouselData

import work.space.superapp.config.common.launchOnIO
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if(showLoader){
            loaderCount--
            logE(loaderCount.toString(),"currentCount_")
            // Clamped because emits can outnumber counted starts, which would leave the count
            // negative.
            if(loaderCount<=0){
                loaderCount = 0
                hideLoading()
            }else{
                // Hide the loader if no request was started during the last 15 seconds
                launchOnIOWithMainCompletion(doBackgroundWork = {
                    delay(15000)
                }, completeMainUIWithResult = {
                    val currentTime = Calendar.getInstance().timeInMillis
                    logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000}","currentCount_")
                    if(currentTime - timeInLong > 15000){
                        // Fallback reset: with starts at 0s and an emit at 2s leaving a count of
                        // 1, the check at 17s sees 17000 > 15000 and hides the loader.
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (result) {
            is BaseResult.Error -> {
                CodeDescription(
                    code = result.cacheResponse.responseCode ?: "0",
                    description = result.cacheResponse.responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )
                }
                // An error still publishes the cached data. A null cast result sets the flow to
                // null and clears the list.
                val dataObj = result.cacheResponse.data as CarouselData?

                logE("$dataObj","getCarousalList_")

                // The update runs in a launched IO coroutine, so it can land after emit returns.
                launchOnIO {
                    viewModel.getCarouselFlow.update {
                        dataObj?.genericCarousalList
                    }
                }
            }
            is BaseResult.Success -> {
                CodeDescription(
                    code = result.responseData.responseCode ?: "0",
                    description = result.responseData.responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )
                }
                val dataObj = result.responseData.data as CarouselData?
                if (result.responseData.responseCode == "993") {

                }

                logE("$dataObj","getCarousalList_")

                // Same publish as the error path. Null data or a null list sets the flow to null.
                launchOnIO {
                    viewModel.getCarouselFlow.update {
                        dataObj?.genericCarousalList
                    }
                }
            }
        }
    }
}
