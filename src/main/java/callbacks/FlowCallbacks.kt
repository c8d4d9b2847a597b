package callbacks

import app.dto2.VerifyOtpResponse
import app.login.coroutines.DelayLambda2
import app.login.coroutines.LoginResultLambda
import app.login.coroutines.LoginViewModel
import app.login.coroutines.ResetTimeoutLambda
import app.remote2.WrappedResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import launcher.CoroutineLauncher
import app.analytics4.SessionClock
import ui2.hideLoading
import work.space.superapp.config.constants.ApiResult
import work.space.superapp.config.constants.BaseResult

/**
 * Collects the log-in OTP check ([kind] 19, LoginViewModel.submitOtp): [statusCode] gets the answer's code, a code
 * other than "200" raises the view model's error (its text in otpFlow) for 1.5 seconds, and the answer goes on to
 * LoginResultLambda, which reads the code from [result] (submitOtp passes the same ref for both).
 */
class FlowCallbacks(
    private val statusCode: Ref.ObjectRef<String>,
    private val viewModel: LoginViewModel,
    private val result: Ref.ObjectRef<String>,
    private val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Balances the count++ made when the request started; with others pending the loader hides after 15 s.
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        } else {
            CoroutineLauncher.launch(null) { DelayLambda2(); ResetTimeoutLambda() }
        }
        val answer = value as ApiResult<WrappedResponse<VerifyOtpResponse>>
        val response = answer.response
        val code = response.responseCode ?: "0"
        statusCode.element = code
        if (!code.equals("200", ignoreCase = true)) {
            viewModel.errorFlow.update { true }
            viewModel.otpFlow.update { response.responseDesc.orEmpty() }
            viewModel.reset()
            CoroutineLauncher.launch(null) {
                delay(1500)
                viewModel.errorFlow.update { false }
            }
        }
        LoginResultLambda(answer is BaseResult.Success<*>, result, viewModel, response.data)
    }
}
