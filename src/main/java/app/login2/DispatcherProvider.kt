package app.login2

import app.biometric3.ApiHelper
import app.net.tls.Dispatchers
import app.otp4.GenerateOtpRequestModel
import app.verification.VerifyOtpRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** The log-in requests SearchController runs: an OTP for a number, then its check. Each flow sends when collected. */
class DispatcherProvider(val apiHelper: ApiHelper) {
    fun generateOtp(request: GenerateOtpRequestModel): Flow<Any> =
        flow { emitAll(GenerateOtpCoroutine(apiHelper, request, Dispatchers.current())()) }

    fun verifyOtp(request: VerifyOtpRequestModel): Flow<Any?> =
        channelFlow { with(VerifyOtpSuspendLambda(apiHelper, request, Dispatchers.current())) { invokeSuspend() } }
}
