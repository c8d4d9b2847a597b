/*
 * Collects each carousel result from a flow. It first releases one unit of the shared loader
 * count, then handles success and error results the same way. Each branch builds a code
 * description and, if showDialog is set, passes the response to the error dialog handler. It then
 * casts the data to the carousel type and starts an IO task that saves offers, followed on the
 * main side by the dashboard year check. Error results use the cached response.
 */
package work.space.superapp.presentation.routes

import kotlinx.coroutines.flow.FlowCollector

import dto.vas.response.PackagesWidgetResponse as CarouselListData

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

class CarouselResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val screen: work.space.superapp.presentation.routes.MoveRouteScreen
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // This matches the increment in LoaderStartLambda, so the loader is hidden only after
            // every pending request has emitted.
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // For example, two pending requests leave the count at 1 after the first emit, so a
            // timeout check is scheduled instead. A count that drops below zero is reset to 0.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Waits 15 s on IO, then LoaderTimeoutCheck hides the loader if no new request has
                // started in that time.
                launchOnIOWithMainCompletion(
                    ioBlock = LoaderDelay()::runDelay,
                    mainBlock = LoaderTimeoutCheck()::runTimeoutCheck
                )
            }
        }
        when (value) {
            is BaseResult.Success -> {
                CodeDescription(
                    value.responseData.responseCode ?: "0",
                    value.responseData.responseDesc
                )
                if (showDialog)
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData,
                        showLoader
                    )
                value.responseData.responseCode.apply { if ("993" == this) {} }
                // The cast accepts null data, but non-null data of another type throws.
                val carousalList = value.responseData.data as CarouselListData?
                logE(carousalList.toString(), "getCarousalList_")

                launchOnIOWithMainCompletion(
                    {
                        CarouselListUpdater(
                            carousalList,
                            screen
                        ).run()
                    },
                    { DashboardYearChecker(screen).check() }
                )
            }
            is BaseResult.Error -> {
                CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                )
                if (showDialog)
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse, showLoader
                    )
                val carousalList = value.cacheResponse.data as CarouselListData?
                logE(carousalList.toString(), "getCarousalList_")

                // Runs the same save-then-check sequence as the success branch, using the cached
                // data.
                launchOnIOWithMainCompletion(
                    {
                        CarouselListUpdater(
                            carousalList,
                            screen
                        ).run()
                    },
                    { DashboardYearChecker(screen).check() }
                )
            }
        }
    }
}
