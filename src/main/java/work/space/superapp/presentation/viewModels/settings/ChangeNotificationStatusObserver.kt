/*
 * Handles a notification status result in two stages. First, if a loader was counted up, it lowers
 * the shared loaderCount and hides the loader at zero; otherwise it starts a 15-second wait
 * followed by a timeout check. Second, both success and error results are reported through
 * CodeDescription and, if requested, through ErrorDialogHandler. Their data is then cast to
 * ChangeNotificationStatusEntity and logged on the Main dispatcher. The showLoader flag must match
 * the one used when the count was raised, or loaderCount drifts.
 */
package work.space.superapp.presentation.viewModels.settings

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
import work.space.superapp.domain.models.settings.response.ChangeNotificationStatusEntity
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * Decrements the loader count raised by ShowLoaderAction, then pushes the notification status
 * result to SettingsViewModelNotificationLog.
 */
class ChangeNotificationStatusObserver<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(
        value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>
    ) {
        // Only a loader that was counted up is counted down, which keeps the shared counter
        // balanced across callers.
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // Clamping at zero stops extra emissions from driving the count negative. For example,
            // a count of 1 falls to 0 and hides the loader, while 3 falls to 2 and leaves the
            // loader showing.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Wait on IO, then reset a loader that has been shown for too long on Main
                launchOnIOWithMainCompletion(DelayResetLambda()::runDelayReset, TimeoutCheckLambda()::runTimeoutCheck)
            }
        }
        when (value) {
            is BaseResult.Success -> {
                val it = value.responseData
                // A missing response code is reported as "0", and the same default goes to the
                // dialog handler.
                CodeDescription(it.responseCode ?: "0", it.responseDesc)
                // The dialog handler also receives showLoader, along with the code and the full
                // response.
                if (showDialog) ErrorDialogHandler.errorHandle(
                    it.responseCode ?: "0",
                    it,
                    showLoader
                )
                val data = it.data
                if (it.responseCode == "993") {
                    // code 993 gets no extra handling here
                }
                // Null data is passed on and logged as "null".
                val item = data as ChangeNotificationStatusEntity?
                CoroutineScope(Dispatchers.Main).launch {
                    SettingsViewModelNotificationLog(item).log()
                }
            }

            is BaseResult.Error -> {
                // The error branch reads its code, description and data from cacheResponse instead
                // of responseData.
                CodeDescription(value.cacheResponse.responseCode ?: "0", value.cacheResponse.responseDesc)
                if (showDialog) ErrorDialogHandler.errorHandle(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse,
                    showLoader
                )
                // A null payload, or a missing one, is passed on as null rather than failing the
                // cast.
                val item = value.cacheResponse.data as ChangeNotificationStatusEntity?
                CoroutineScope(Dispatchers.Main).launch {
                    SettingsViewModelNotificationLog(item).log()
                }

            }
        }

    }
}
