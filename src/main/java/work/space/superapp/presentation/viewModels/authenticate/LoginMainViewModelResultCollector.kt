/*
 * Handles one login configuration result from a flow. It first settles the shared loading
 * indicator using the loaderCount and timeInLong state, which this collector only decrements,
 * resets or reads. Then, for error and success alike, it may show an error dialog and stores
 * configurations from the response, or from configLoader when there are none. Finally it requests
 * the dashboard with the carousel callback.
 */
package work.space.superapp.presentation.viewModels.authenticate

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import shared.CarouselCallback
import shared.ConfigurationData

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
 * showLoader says whether this result owns one loader count, showDialog controls the error dialog,
 * and carouselLambda is handed on to the dashboard request.
 */
internal class LoginMainViewModelResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: LoginMainViewModel,
    private val carouselLambda: CarouselCallback
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount -= 1
            logE("$loaderCount", "currentCount_")

            // Each result with showLoader releases one count. With 3 outstanding the count becomes
            // 2, so the loader stays and a timed check is queued. With 1 outstanding it becomes 0
            // and the loader hides at once.
            if (loaderCount > 0) {
                // Hide the loader if it is still shown 15 seconds after the last request started
                launchOnIOWithMainCompletion(
                    {
                        delay(15000)
                    },
                    {
                        val currentTime = Calendar.getInstance().timeInMillis
                        logE(
                            "$currentTime - $timeInLong ${currentTime - timeInLong > 15000}",
                            "currentCount_"
                        )
                        // timeInLong is read only after the delay. With currentTime 20000 and
                        // timeInLong 10000 the gap is 10000, which is not over 15000, so the
                        // loader stays.
                        if (currentTime - timeInLong > 15000) {
                            // The count is reset rather than decremented, which drops any counts
                            // still outstanding.
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                )
            } else {
                // The count is clamped so one already at or below zero goes no lower.
                loaderCount = 0
                hideLoading()
            }
        }

        when (value) {
            is BaseResult.Error -> {
                val codes = CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                )

                if (showDialog) {
                    // A missing response code is passed as "0", and showLoader is forwarded to the
                    // handler.
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse,
                        showLoader
                    )
                }

                (value.cacheResponse.data as ConfigurationData?)?.configurations?.let {
                    // The cast throws ClassCastException when data holds another non-null type.
                    // Null data or null configurations lead to the configLoader fallback.
                    model.setJsonData(it)
                } ?: run {
                    model.setJsonData(model.configLoader.loadFromJson())
                }

                // Even an error result leaves a stored configuration, so the dashboard request
                // runs either way.
                launchOnIOWithMainCompletion({ model.getDashboardWithCarousel(carouselLambda) })
            }

            is BaseResult.Success -> {
                val codes = CodeDescription(
                    value.responseData.responseCode ?: "0",
                    value.responseData.responseDesc
                )

                if (showDialog) {
                    // Success results also reach the dialog handler when showDialog is set,
                    // leaving any decision based on the code to errorHandle.
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData,
                        showLoader
                    )
                }

                val dataObj = value.responseData.data
                value.responseData.responseCode == "993"

                (dataObj as ConfigurationData?)?.configurations?.let {
                    model.setJsonData(it)
                } ?: run {
                    model.setJsonData(model.configLoader.loadFromJson())
                }

                // Same ending as the error branch: the dashboard request follows the stored
                // configuration.
                launchOnIOWithMainCompletion({ model.getDashboardWithCarousel(carouselLambda) })
            }
        }
    }
}
