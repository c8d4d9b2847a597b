/*
 * Handles each emitted login result by first giving back this request's share of the shared loader
 * counter, then setting the isSuccess flag from the response code. It can also pass the response
 * to the error dialog handler, and on a success carrying OTP data it starts token sync on the view
 * model. Both Ref.BooleanRef fields belong to whoever builds the collector, so they see isSuccess
 * and can gate token sync through launchAllowed.
 */
package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import shared.OtpData
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

class LoginMainViewModelInvokeCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isSuccess: Ref.BooleanRef,
    private val launchAllowed: Ref.BooleanRef,
    private val viewModel: LoginMainViewModel,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleLoginResult(value)
    }

    fun handleLoginResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {

        if (showLoader) {
            // The counter is shared by all requests that show a loader, and each one decrements it
            // once here.
            loaderCount--

            loaderCount.toString().logE("currentCount_")

            // At zero or below the counter is clamped to 0 and the loader hidden at once, so 1
            // becomes 0 and hides immediately.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // While other requests are still counted, such as 3 falling to 2, the loader is
                // still hidden after about a second on IO plus 100 ms on Main, and the counter is
                // forced to 0.
                launchOnIOWithMainCompletion(
                    ioBlock = {
                        delay(1000)
                    },
                    mainBlock = {
                        delay(100)
                        if (loaderCount >= 1) loaderCount = 0
                        hideLoading()
                    }
                )
            }
        }

        when (result) {
            is BaseResult.Error -> {
                val descResetDetail = CodeDescription(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse.responseDesc
                )
                // Only code "200" counts as success, and a null code becomes "0", which leaves
                // isSuccess false.
                isSuccess.element =
                    descResetDetail.code == "200"

                if (showDialog)
                    ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )
            }

            is BaseResult.Success -> {
                val descResetDetail = CodeDescription(
                    result.responseData.responseCode ?: "0",
                    result.responseData.responseDesc
                )
                isSuccess.element =
                    descResetDetail.code == "200"

                // With showDialog set, even a Success response goes through ErrorDialogHandler.
                if (showDialog)
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )

                // The cast expects data to be OtpData or null, and any other type throws
                // ClassCastException.
                val otpSecret = result.responseData.data as OtpData?
                val isPinRequiredInvalidCase =
                    result.responseData.responseCode == "993"

                // Token sync needs a code other than 993, launchAllowed set and OTP data present.
                // It runs in a new Main scope, so this non-suspending handler does not wait for
                // it.
                if (!isPinRequiredInvalidCase && launchAllowed.element && otpSecret != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.handleTokenSync(otpSecret)
                    }
                }
            }
        }
    }
}
