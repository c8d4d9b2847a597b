/*
 * Collects each BaseResult emitted by a flow of WrappedResponse values and applies it to the
 * settings screen. When showLoader is set, it lowers the shared loaderCount and hides the loader
 * once the count reaches zero. When showDialog is set, it passes the response to
 * ErrorDialogHandler. It then takes the static content text from the SettingContent payload and
 * pushes it into the view model's contentFlow. Error results read cacheResponse and success
 * results read responseData, but both go through the same steps.
 */
package work.space.superapp.presentation.viewModels.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import content.SettingContent

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

class ResponseCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: SettingsViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {

            // loaderCount is shared top-level state, so each decrement should pair with an
            // increment made when a request started with the loader shown; for example, two
            // running requests take the count from 2 to 1, so the loader stays, and the second
            // brings it to 0 and hides it.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")

            // Ensure value is reset to 0 if it's negative
            if (loaderCount <= 0) {
                // Clamping an extra decrement (for example from 0 to -1) back to 0 keeps the next
                // increment starting from zero.
                loaderCount = 0
                hideLoading()
            } else {
                // While other requests still hold the loader, both callbacks are handed to
                // launchOnIOWithMainCompletion rather than hiding it here.
                launchOnIOWithMainCompletion(
                    onComplete = {
                        delayResetIfNeeded()
                    },
                    onDelayComplete = {
                        handleTimeoutValue()
                    })
            }
        }

        when (result) {
            is BaseResult.Error -> {
                val code = CodeDescription(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse.responseDesc
                )


                // A null response code is sent as "0", along with showLoader.
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )

                }
            }

            is BaseResult.Success -> {
                val code = CodeDescription(
                    result.responseData.responseCode ?: "0",
                    result.responseData.responseDesc
                )


                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )
                }
                if (result.responseData.responseCode == "993") {
                }
            }
        }

        // The nullable cast turns null data into an empty string, and so does a null staticContent
        // or content; data of any other type throws ClassCastException.
        val settingsContent = when (result) {
            is BaseResult.Error -> (result.cacheResponse.data as SettingContent?)?.staticContent?.content ?: ""
            is BaseResult.Success -> (result.responseData.data as SettingContent?)?.staticContent?.content ?: ""
        }
        // Each result starts a new main-thread coroutine without waiting for it, and update
        // replaces the stored value whatever it was.
        CoroutineScope(Dispatchers.Main).launch {
            model.contentFlow.update { currentValue ->
                settingsContent
            }
        }

    }
}
