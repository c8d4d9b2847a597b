package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * Like the schedule collector, but records in isApiSuccess whether the response code was "200",
 * then may toggle the route flag.
 */
class ApiResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val capturedIsApiSuccess: Ref.BooleanRef,
    private val isPrimaryRec: String,
    private val viewModel: DashboardPaymentViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {

        // Must mirror the startLoader call for this request, or the shared counter drifts.
        if (showLoader) {
            loaderCount -= 1
            logE("$loaderCount", "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            }
            else {
                // Other requests are still running: force-hide the loader if it stays up longer than 15 seconds
                launchOnIOWithMainCompletion(
                    ::runDelayedReset,
                    ::loaderTimeoutCheck
                )
            }
        }

        when (result) {
            is BaseResult.Error -> {
                var codeDescription = CodeDescription(
                    code = result.cacheResponse.responseCode ?: "0",
                    description = result.cacheResponse.responseDesc
                )

                // An error result still counts as success if its cached code is "200". A null code
                // becomes "0", which is false.
                isApiSuccess.element = codeDescription.code == "200"

                if (showDialog) ErrorDialogHandler.errorHandle(
                    errCode = result.cacheResponse.responseCode ?: "0",
                    codeDescription = result.cacheResponse,
                    showLoader = showLoader
                )

                val data = result.cacheResponse.data
            }
            is BaseResult.Success -> {
                var codeDescription = CodeDescription(
                    code = result.responseData.responseCode ?: "0",
                    description = result.responseData.responseDesc
                )

                isApiSuccess.element = codeDescription.code == "200"

                if (showDialog) ErrorDialogHandler.errorHandle(
                    errCode = result.responseData.responseCode ?: "0",
                    codeDescription = result.responseData,
                    showLoader = showLoader
                )

                val data = result.responseData.data
                val isSessionExpired = result.responseData.responseCode == "993"
            }
        }

        // The route update reads capturedIsApiSuccess, not isApiSuccess. The value set above
        // counts only when both are the same Ref. This runs on Main for every emit, after the flag
        // is set.
        CoroutineScope(Dispatchers.Main).launch {
            updateLoaderState(capturedIsApiSuccess, isPrimaryRec, viewModel)
        }
    }
}
