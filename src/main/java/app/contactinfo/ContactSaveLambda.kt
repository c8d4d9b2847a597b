/*
 * Collects ApiResult emissions and closes one pending request per emission on SessionClock.count.
 * Start handlers such as FirstLaunchLambda raise that count, and this collector hides loading once
 * it reaches zero. Both success and error results go to PaymentErrors.showError. Mode 0 then
 * completes the update and sets the session language. Any other mode stores the returned
 * translations, or the defaults, and then launches LoadAndCollectLambda. That call sends the
 * language load back into a mode-0 collector, so a translations refresh always chains into a
 * language update.
 */
package app.contactinfo

import app.dto2.VerifyOtpResponse
import app.language.Language
import app.language.LanguageManager
import app.model2.TranslationsResponse
import app.remote2.PaymentErrors
import app.analytics4.SessionClock
import flows.ApiResult
import flows.ErrorResult
import flows.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import tasks.CoroutineLauncher
import ui2.hideLoading

/**
 * Collects emitted values from a ContactDetails flow and handles success/error responses.
 * Mode 0 updates the session language; any other mode refreshes the translations.
 */
class ContactSaveLambda(
    private val viewModel: ContactDetailsViewModel,
    private val request: Language,
    private val mode: Int
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        // Code used when the response carries none.
        val defaultCode = "0"
        when (mode) {
            0 -> {
                // Example: count 2 drops to 1, loading stays and a delay/timeout pair is launched;
                // count 1 drops to 0 and loading is hidden.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    // Clamped so that extra emissions can't leave the counter negative.
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launch(ContactDelayLambda(), ContactTimeoutLambda())
                }

                if (value is SuccessResult<*>) {
                    // Success and error are handled with identical calls in this branch.
                    PaymentErrors.showError(value.response.code ?: defaultCode, value.response, true)
                    val response = value.response.data as VerifyOtpResponse?
                } else if (value is ErrorResult<*>) {
                    PaymentErrors.showError(value.response.code ?: defaultCode, value.response, true)
                    val response = value.response.data as VerifyOtpResponse?
                } else {
                    // Any ApiResult that is neither kind ends collection with this exception.
                    throw NoWhenBranchMatchedException()
                }
                // Update language after the response was handled
                viewModel.completeUpdate()
                LanguageManager.setLanguage(request)
            }
            else -> {
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Same counting as mode 0, but with the language delay/timeout pair.
                    CoroutineLauncher.launch(LanguageDelayLambda(), LanguageTimeoutLambda())
                }

                if (value is SuccessResult<*>) {
                    PaymentErrors.showError(value.response.code ?: defaultCode, value.response, true)
                    // A null payload or null translations list falls back to the startupController
                    // defaults, for both success and error.
                    val translations = (value.response.data as TranslationsResponse?)?.translations
                    if (translations != null) {
                        viewModel.translationHolder().translations = translations
                    } else {
                        viewModel.translationHolder().loadDefaults(viewModel.startupController.defaultTranslations())
                    }
                } else if (value is ErrorResult<*>) {
                    PaymentErrors.showError(value.response.code ?: defaultCode, value.response, true)
                    val translations = (value.response.data as TranslationsResponse?)?.translations
                    if (translations != null) {
                        viewModel.translationHolder().translations = translations
                    } else {
                        viewModel.translationHolder().loadDefaults(viewModel.startupController.defaultTranslations())
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // Emissions of this load reach a mode-0 ContactSaveLambda, which sets the
                // language.
                CoroutineLauncher.launch(LoadAndCollectLambda(viewModel, request), null)
            }
        }
    }
}
