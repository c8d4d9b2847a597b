package app.contactinfo

import app.otp4.GenerateOtpRequestModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * Body of fetchUpdateContactDetails: asks again ("updateContactDetails_resend") for the OTP that
 * confirms the new contact number in emailFlow (the number validateMobileAndSubmit sent);
 * ResponseHandler opens the contact-update OTP screen once it is sent.
 */
internal class SwipeFlow(private val viewModel: ContactDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val otpSent = Ref.BooleanRef()
        viewModel.getContactRepository().search(GenerateOtpRequestModel("updateContactDetails_resend", viewModel.emailFlow.value))
            .onStart(FirstLaunchLambda())
            .collect(ResponseHandler(otpSent, otpSent, viewModel, 2))
    }
}
