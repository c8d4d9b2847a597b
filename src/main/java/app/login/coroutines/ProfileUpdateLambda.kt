package app.login.coroutines

import app.dto2.CustomerDetailsResponse
import app.dto2.VerifyOtpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After a verified log-in OTP: the answer's customer becomes the session (saveLoginConfig), then the log-in ends
 * on the main thread (ResetStateLambda: last log-in time saved, loader hidden, onFinished called).
 */
internal suspend fun ProfileUpdateLambda(
    viewModel: LoginViewModel,
    customerDetails: CustomerDetailsResponse,
    response: VerifyOtpResponse,
) {
    viewModel.saveLoginConfig(customerDetails, response)
    withContext(Dispatchers.Main) { ResetStateLambda(viewModel) }
}
