package app.contactinfo

import app.language.Language
import kotlinx.coroutines.flow.onStart

/** Coroutine that requests an OTP and passes each response to the view model. */
suspend fun ContactDetailsViewModel.fetchOtp(request: Language) {
    // Every emission is handled here, unlike verifyOtp, which handles only the first.
    startupController.value.requestOtp()
        .onStart { ActivityTimestampUpdater().run() }
        .collect { response -> handleOtpResponse(request, response) }
}
