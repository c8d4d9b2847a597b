/*
 * Handles each widget result in two steps. First it settles the shared loader count, either hiding
 * the loader or scheduling a 15-second idle check. Then it optionally shows an error dialog and
 * passes any MenuData to the view model on an IO coroutine. Error results read the cached
 * response, while success results read the fresh one.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.flow.FlowCollector

import models.MenuData

import work.space.superapp.config.common.launchOnIO
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

class DashboardResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: DashboardViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Each emitted result closes one pending request, so a flow that emits twice
            // decrements twice.
            loaderCount--
            logE("$loaderCount", "currentCount_")
            // A count of 1 drops to 0 and hides the loader at once, while a count of 3 drops to 2
            // and schedules the delayed check instead.
            if (loaderCount <= 0) {
                // The reset keeps later increments from starting below zero after extra emissions.
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests are still pending: wait, then hide the loader if nothing new started.
                launchOnIOWithMainCompletion(
                    ::delayBeforeHide,
                    ::hideLoaderIfIdle
                )
            }
        }

        when (value) {
            is BaseResult.Error -> {
                CodeDescription(
                    value.cacheResponse.responseCode ?: "0", value.cacheResponse.responseDesc
                )
                // A missing response code is passed as "0".
                if (showDialog) ErrorDialogHandler.errorHandle(
                    value.cacheResponse.responseCode ?: "0", value.cacheResponse, showLoader
                )
                // Cached data is still forwarded on error, so the menu can show it, and a null
                // payload arrives as null.
                val menuData = value.cacheResponse.data as MenuData?
                launchOnIO {
                    loadMenuAction(model, menuData)
                }
            }

            is BaseResult.Success -> {
                CodeDescription(
                    value.responseData.responseCode ?: "0", value.responseData.responseDesc
                )
                if (showDialog) ErrorDialogHandler.errorHandle(
                    value.responseData.responseCode ?: "0", value.responseData, showLoader
                )
                val data = value.responseData.data
                value.responseData.responseCode == "993"
                val menuData = data as MenuData?
                launchOnIO {
                    // Success feeds the same load path as the error branch, only with the fresh
                    // payload.
                    loadMenuAction(model, menuData)
                }
            }
        }

    }
}
