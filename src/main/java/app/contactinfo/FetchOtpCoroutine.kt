package app.contactinfo

import app.language.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/** Coroutine that requests an OTP and passes each response to the view model. */
suspend fun ContactDetailsViewModel.fetchOtp(request: Language) {
    // Every emission is handled here, unlike verifyOtp, which handles only the first.
    startupController.value.buildSyncFlow()
        .onStart(FirstLaunchLambda())
        .collect { response -> handleOtpResponse(request, response) }
}

/** Launchable form of [fetchOtp], as changeLanguage starts it. */
class FetchOtpCoroutine(private val viewModel: ContactDetailsViewModel, private val request: Language) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchOtp(request)
}
