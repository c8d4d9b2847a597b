package app.contactinfo

import app.otp4.GenerateOtpRequestModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * Body of fetchContactDetails: asks the backend to send a log-in OTP to the number or login ID in
 * phoneNumberFlow. ResponseHandler opens the OTP screen once the OTP is sent.
 */
internal class LoginFlow(private val viewModel: ContactDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val otpSent = Ref.BooleanRef()
        viewModel.getContactRepository().search(GenerateOtpRequestModel("login", viewModel.phoneNumberFlow.value))
            .onStart(FirstLaunchLambda())
            .collect(ResponseHandler(otpSent, otpSent, viewModel, 0))
    }
}
