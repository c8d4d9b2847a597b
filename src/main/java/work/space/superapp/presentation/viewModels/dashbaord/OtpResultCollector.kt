/*
 * Turns each request result into view-model state. First it settles the shared loader counter that
 * the start collector raised. Then it records the response code and description, and finally it
 * either hands the OTP payload to the view model's check or clears the OTP loading state. Error
 * and success results take the same steps up to the dialog, but only a success can go on to the
 * OTP check. moveOtpRef is written here, while moveOtpRef1 is only read.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import app.login.otp.GenerateOtpResponse as OtpResponse

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * Collects the OTP request result. Updates the loader count, passes the
 * response code to the view model, shows the error dialog if asked and, on
 * success with code other than 993, starts the SMS retriever and hands the
 * OTP data on.
 */
class OtpResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val moveOtpRef: Ref.BooleanRef,
    private val viewModel: DashboardPaymentViewModel,
    private val moveOtpRef1: Ref.BooleanRef,
    private val context: Context
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")

            // Clamping to zero stops extra decrements from leaving a negative count; with other
            // requests still open (count 2 becomes 1) the loader stays visible.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // After 15 s the check compares the clock with timeInLong, set by the latest
                // request start, and resets the count if that start is over 15 s old, so a request
                // that never reports back cannot keep the loader showing.
                launchOnIOWithMainCompletion(LoaderTimeoutDelayLambda(),
                    LoaderTimeoutCheckLambda())
            }
        }

        if (result is BaseResult.Error) {
            val error = result.cacheResponse
            // A null response code becomes "0", which leaves moveOtpRef false.
            val code = CodeDescription(error.responseCode ?: "0", error.responseDesc)
            // Only the exact code "200" sets the flag, even inside an error result.
            moveOtpRef.element = code.code == "200"
            viewModel.applyDescription(code)

            if (showDialog) {
                ErrorDialogHandler.errorHandle(error.responseCode ?: "0", result.cacheResponse, showLoader)
            }

            logE((result.cacheResponse.data as OtpResponse?).toString(), "OTp")
            viewModel.onOtpResponseReceived()
            // Every path that does not launch the OTP check clears the loading flag and raises the
            // indicator flag.
            viewModel.otpLoadingFlow().update { false }
            viewModel.shiftIndicatorFlow().update { true }
            return
        }

        // Success
        val success = result as BaseResult.Success
        val successCode = CodeDescription(success.responseData.responseCode ?: "0", success.responseData.responseDesc)
        moveOtpRef.element = successCode.code == "200"
        viewModel.applyDescription(successCode)

        if (showDialog) {
            ErrorDialogHandler.errorHandle(success.responseData.responseCode ?: "0", result.responseData, showLoader)
        }

        val key = success.responseData.data as OtpResponse?
        val isRandomKey = success.responseData.responseCode == "993"
        logE(key.toString(), "OTp")
        viewModel.onOtpResponseReceived()

        // Code "993" or a false moveOtpRef1 skips both the SMS retriever and the OTP check; a null
        // code never equals "993".
        if (!isRandomKey && moveOtpRef1.element) {
            Tools.initialiseSMSRetriever(context)

            key?.let {
                // The check runs in a new Main-dispatcher scope not tied to this collector, so
                // emit returns without waiting for it.
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.otpCheckLambda(it)
                }
            } ?: run {
                // With no payload there is nothing to check, so the state is cleared as on the
                // other paths.
                viewModel.otpLoadingFlow().update { false }
                viewModel.shiftIndicatorFlow().update { true }
            }

            return
        }

        viewModel.otpLoadingFlow().update { false }
        viewModel.shiftIndicatorFlow().update { true }
    }
}
