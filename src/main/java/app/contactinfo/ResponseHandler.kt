package app.contactinfo

import app.login.otp.GenerateOtpResponse
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.analytics4.SessionClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ui2.hideLoading
import work.space.superapp.config.constants.BaseResult

/**
 * Collects the answer of an OTP request (generateOtpV2). [mode] names the use case: 0 log-in,
 * 1 contact e-mail update, 2 contact number update. The backend's message is shown through
 * PaymentErrors; a "200" with its data opens the OTP screen of that use case. [otpSent] records
 * whether the OTP went out, [handled] whether the screen was opened.
 */
class ResponseHandler(
    private val otpSent: Ref.BooleanRef,
    private val handled: Ref.BooleanRef,
    private val viewModel: ContactDetailsViewModel,
    private val mode: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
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
        otpSent.element = code == "200"
        val data = response.data
        if (!otpSent.element || data == null) return
        handled.element = true
        withContext(Dispatchers.Main) {
            when (mode) {
                0 -> SendLoginCaseLambda(viewModel, data).invoke(this)
                else -> viewModel.navigateToOtp(if (mode == 1) "contactUpdateEmailCase" else "contactUpdateContactCase",
                    data.getMsisdn, data.getEmail, data.otp ?: "", data.getOtpLength, data.username ?: "",
                    data.countdownTimeSec ?: "", data.getShowUpdateContactDetails, viewModel.phoneNumberFlow.value,
                    data.network ?: "", data.getSubscriberType)
            }
        }
    }
}
