package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

import o.TextDragObserver
import o.TextFieldScrollKtWhenMappings

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

// Collects an API result: updates the shared loader count, stores the response code and message,
// optionally shows the error dialog and then hands the payload to the view model on the main thread.
class DashboardPaymentResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val apiMessage: Ref.ObjectRef<String?>,
    private val apiCode: Ref.ObjectRef<String?>,
    private val apiMessageOuter: Ref.ObjectRef<String?>,
    private val apiCodeOuter: Ref.ObjectRef<String?>,
    private val viewModel: DashboardViewModel,
    private val paymentData: TextDragObserver
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    suspend fun handleResult(
        result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>
    ) {
        // Only calls that showed the loader decrement the shared count, so calls without a loader
        // leave it alone.
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            // The loader hides only when the last pending call finishes. Clamping to 0 keeps an
            // extra decrement (0 becomes -1) from leaving the count negative.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                launchOnIOWithMainCompletion(
                    job = { delay(500) },
                    runAfterCompletion = {}
                )
            }
        }

        when (result) {
            is BaseResult.Success -> {
                // A missing response code becomes "0", both here and for the dialog.
                val info = CodeDescription(result.responseData.responseCode ?: "0", result.responseData.responseDesc)
                apiMessage.element = info.description ?: ""
                apiCode.element = info.code
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(result.responseData.responseCode ?: "0", result.responseData, showLoader)
                }
                val data = result.responseData.data
                val isUnauthorized = result.responseData.responseCode == "993"
                // A null payload passes through as null. A payload of any other type throws
                // ClassCastException before the view model is invoked.
                val mappings = data as TextFieldScrollKtWhenMappings?
                CoroutineScope(Dispatchers.Main).launch {
                    dashboardInvoke(apiMessageOuter, apiCodeOuter, mappings, viewModel, paymentData)
                }
            }
            is BaseResult.Error -> {
                val error = result as BaseResult.Error
                // Errors read the cached response, so the code and message are stored the same way
                // as on success.
                val info = CodeDescription(error.cacheResponse.responseCode ?: "0", error.cacheResponse.responseDesc)
                apiMessage.element = info.description ?: ""
                apiCode.element = info.code
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(error.cacheResponse.responseCode ?: "0", error.cacheResponse, showLoader)
                }
                val data = error.cacheResponse.data as TextFieldScrollKtWhenMappings?
                CoroutineScope(Dispatchers.Main).launch {
                    dashboardInvoke(apiMessageOuter, apiCodeOuter, data, viewModel, paymentData)
                }
            }
        }
    }
}
