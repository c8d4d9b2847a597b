package app.contactinfo

import app.otp4.GenerateOtpRequestModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * Coroutine body launched by validateMobileAndSubmit. It requests an "updateContactDetails" OTP
 * using the current emailFlow value.
 */
internal class UpdateContactLambda2(
  private val viewModel: ContactDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // Prepare request for update contact details
    val otpType = Ref.BooleanRef()
    val repo = viewModel.getContactRepository()

    // Create request model with updateContactDetails OTP type
    val requestModel =
      GenerateOtpRequestModel(
        "updateContactDetails",
        viewModel.emailFlow.value
      )

    var result = repo.search(requestModel)

    // Handle the result using ResponseHandler
    result.onStart(FirstLaunchLambda())
      .collect(ResponseHandler(otpType, otpType, viewModel, 2))
    return
  }
}
