package app.contactinfo

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import app.otp4.GenerateOtpRequestModel

/**
 * Body of fetchUpdateContactDetails: asks for the OTP that confirms a new contact number (the
 * number in contactFlow); ResponseHandler opens the contact-update OTP screen once it is sent.
 */
internal class SwipeFlow(private val viewModel: ContactDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val otpSent = Ref.BooleanRef()
        viewModel.getContactRepository().search(GenerateOtpRequestModel("updateContactDetails", viewModel.contactFlow.value))
            .onStart(FirstLaunchLambda())
            .collect(ResponseHandler(otpSent, otpSent, viewModel, 2))
    }
}
