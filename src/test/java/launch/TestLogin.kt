package launch

import app.biometric3.ApiHelper
import app.dto2.VerifyOtpResponse
import app.login.otp.GenerateOtpResponse
import app.login2.GenerateOtpCoroutine
import app.login2.VerifyOtpSuspendLambda
import app.otp4.GenerateOtpRequestModel
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.verification.VerifyOtpRequestModel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import work.space.superapp.config.constants.BaseResult

/**
 * Logs [msisdn] in through the app's own OTP requests with the OTP the backend replacement hands out, and keeps the
 * session as the log-in does; returns the verified customer's details.
 */
@Suppress("UNCHECKED_CAST")
fun logInWithOtp(msisdn: String) = runBlocking {
    val api = get<ApiHelper>(ApiHelper::class.java)
    val sent = GenerateOtpCoroutine(api, GenerateOtpRequestModel("login", msisdn), Environment2())().toList().single()
    val otp = ((sent as BaseResult.Success<*>).responseData as WrappedResponse<GenerateOtpResponse>).data!!.otp!!
    val verified = channelFlow<Any?> {
        with(VerifyOtpSuspendLambda(api, VerifyOtpRequestModel(msisdn, otp, "login"), Environment2())) { invokeSuspend() }
    }.toList().single()
    val customer = ((verified as BaseResult.Success<*>).responseData as WrappedResponse<VerifyOtpResponse>).data!!.customerDetails!!
    AppSession.primaryMsisdn = customer.primaryMsisdn.orEmpty()
    AppSession.secondaryMsisdn = customer.primaryMsisdn.orEmpty()
    AppSession.token = customer.token.orEmpty()
    customer
}
