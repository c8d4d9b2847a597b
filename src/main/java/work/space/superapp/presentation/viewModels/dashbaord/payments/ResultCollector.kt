package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.config.common.invoke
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
 * Reports the outcome through the shared Ref holders, so the caller reads isApiSuccess and
 * isApiMessage after collection finishes.
 */
class ResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val isApiMessage: Ref.ObjectRef<String>,
    private val isApiSuccessAfter: Ref.BooleanRef,
    private val viewModel: SchedulePaymentViewModel,
    private val reference: Ref.ObjectRef<String>
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Pairs with the increment made when the request started. It only applies when
            // showLoader is set, so the count stays balanced.
            loaderCount = loaderCount - 1
            logE(loaderCount.toString(), "currentCount_")
            // Clamped to zero so extra emits cannot leave the counter negative.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests are still running: hide the loader anyway if none finishes within 15 seconds
                launchOnIOWithMainCompletion(
                    { delay(15000L) },
                    {
                        val currentTime = Calendar.getInstance().timeInMillis
                        logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
                        // timeInLong is reset by every new request start, so a request started
                        // inside the window keeps the loader. For example, a start at 0 and a
                        // check at 15001 ms hides it.
                        if (currentTime - timeInLong > 15000L) {
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                )
            }
        }
        when (value) {
            is BaseResult.Success<WrappedResponse<T>> -> {
                val response = value.responseData
                // A missing code becomes "0", which is treated as failure.
                val code1 = CodeDescription(response.responseCode ?: "0", response.responseDesc)

                // Both 200 and 371 count as success.
                isApiSuccess.element = code1.code == "200" || code1.code == "371"
                isApiMessage.element = code1.description ?: ""

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(response.responseCode ?: "0", response, showLoader)
                }

                response.data
                response.responseCode == "993"

                // Gated only by isApiSuccessAfter, not by isApiSuccess, so it also runs after a
                // failed response.
                if (isApiSuccessAfter.element) {
                    invoke({
                        viewModel.onApiSuccess()
                        viewModel.validateReference(reference.element)
                    })
                }
            }

            is BaseResult.Error<WrappedResponse<T>> -> {
                // The error branch applies the same handling to the cached response.
                val response = value.cacheResponse
                val code1 = CodeDescription(response.responseCode ?: "0", response.responseDesc)

                isApiSuccess.element = code1.code == "200" || code1.code == "371"
                isApiMessage.element = code1.description ?: ""

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(response.responseCode ?: "0", response, showLoader)
                }

                response.data

                if (isApiSuccessAfter.element) {
                    invoke({
                        viewModel.onApiSuccess()
                        viewModel.validateReference(reference.element)
                    })
                }
            }
        }
    }
}
