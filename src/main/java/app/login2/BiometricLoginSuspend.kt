package app.login2

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.dto.BiometricRequest
import app.dto2.VerifyOtpResponse
import app.prefs.BiometricRequestModel
import app.remote2.Environment2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The biometric log-in request (LastTokenLoginLambda): the last session's token and number, answered with the log-in
 * answer (customerDetails) as the OTP check gives it. No file of the app holds its path: the setting
 * endpoint.biometricLogin names it.
 */
class BiometricLoginSuspend(
    private val apiHelper: ApiHelper,
    private val model: BiometricRequestModel,
    private val environment: Environment2
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(requestCall(apiHelper, model, BiometricRequest.serializer(), environment,
            CryptoUtil.setting("endpoint.biometricLogin"), VerifyOtpResponse.serializer()))
    }
}
