package app.contactinfo

import android.content.Context
import app.analytics4.SessionClock
import app.login.otp.GenerateOtpResponse
import app.otp4.GenerateOtpRequestModel
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import appstate.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui2.hideLoading
import work.space.superapp.config.constants.BaseResult

/**
 * Body of the OTP screen's resend (app.callbacks.MultiTask's kind 24 launches it after setting otpScreenType to the use
 * case's "*_resend" type): asks the backend again for an OTP to primaryValue. The backend's message is shown through
 * PaymentErrors; once it is sent, the SMS retriever listens again and the countdown starts over from the answer's
 * countdownTimeSec (60 when missing).
 */
class RequestDispatchCoroutine(private val viewModel: ProfileUpdateViewModel, private val context: Context) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getSessionStore().search(GenerateOtpRequestModel(viewModel.otpScreenType, viewModel.primaryValue))
            .onStart(FirstLaunchLambda())
            .collect { value ->
                // Balances the count FirstLaunchLambda raised when the request started.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                }
                val response = when (value) {
                    is BaseResult.Success<*> -> value.responseData
                    is BaseResult.Error<*> -> value.cacheResponse
                    else -> throw NoWhenBranchMatchedException()
                } as WrappedResponse<GenerateOtpResponse>
                val code = response.responseCode ?: "0"
                withContext(Dispatchers.Main) { PaymentErrors.showError(code, response, true) }
                if (code != "200") return@collect
                withContext(Dispatchers.Main) {
                    AppUtils.startSmsRetriever2(context)
                    viewModel.resendTimer.intValue = response.data?.countdownTimeSec?.toIntOrNull() ?: 60
                    // Its own scope, as ProfileUpdateViewModel's first countdown: this answer does not wait for it.
                    CoroutineScope(Dispatchers.Main).launch { CountdownLoop(viewModel).run() }
                }
            }
    }
}
