/*
 * Handles each result emitted by a settings request flow and keeps the shared loading indicator in
 * step with requests in flight. Each emission decrements SessionClock.count, which
 * CounterUpdateLambda raised in onStart. At zero the loading indicator is hidden; otherwise a
 * delayed idle check is launched. Success and error results are treated alike: the response code
 * goes to PaymentErrors.showError, then the response data is used. In mode 0 the data is a
 * SettingContentResponse handed to updateTitleCoroutine. Any other mode reads a
 * TranslationsResponse whose configurations become owner's labels, with the cached translations as
 * the fallback.
 */
package app.billing

import app.analytics4.SessionClock
import app.coroutines.CoroutineLauncher
import app.forms.hideLoading
import app.remote2.WrappedResponse
import settings.response.SettingContentResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.remote2.PaymentErrors
import app.result.ErrorResult
import app.result.SuccessResult
import app.model2.TranslationsResponse

/** Collects settings content responses (mode 0) or translation responses (any other mode) for [owner]. */
class ItemCollector(
    private val owner: SettingsViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Passed to showError in place of a null response code.
        val fallbackCode = "0"
        when (mode) {
            0 -> {
                // Example: with two requests in flight the count is 2. The first emission leaves 1
                // and schedules the idle check. The second reaches 0 and hides loading at once.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    // Clamped so a surplus emission cannot leave a negative count for the next
                    // request's increment to start from.
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Launched, not awaited, so emit returns at once. After 15 seconds,
                    // IdleCheckLambda hides loading only if SessionClock.lastTime is older than
                    // that, meaning no request started in the meantime.
                    CoroutineLauncher.launch(null) { DelayResetLambda()(); IdleCheckLambda()() }
                }
                when (val result = value) {
                    is SuccessResult<*> -> {
                        PaymentErrors.showError(
                            (result.response as WrappedResponse<*>).responseCode ?: fallbackCode,
                            result.response as WrappedResponse<*>,
                            true
                        )
                        // A null data value is passed on as it is. The update runs on the main
                        // dispatcher in a new scope, not in a scope owned by owner.
                        val data = (result.response as WrappedResponse<*>).data as SettingContentResponse?
                        CoroutineScope(Dispatchers.Main).launch { updateTitleCoroutine(owner, data) }
                    }

                    is ErrorResult<*> -> {
                        PaymentErrors.showError(
                            (result.response as WrappedResponse<*>).responseCode ?: fallbackCode,
                            result.response as WrappedResponse<*>,
                            true
                        )
                        val response = result.response as WrappedResponse<*>
                        response.responseCode == "993"
                        // Error responses still carry data, and it takes the same path as on
                        // success.
                        val data = response.data as SettingContentResponse?
                        CoroutineScope(Dispatchers.Main).launch { updateTitleCoroutine(owner, data) }
                    }
                }
            }

            else -> {
                // Held as references; their values are read only when labels are set.
                val startupController = owner.cacheStore
                val labels = owner.sessionRepository
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launch(null) { DelayResetLambda()(); IdleCheckLambda()() }
                }
                when (val result = value) {
                    is SuccessResult<*> -> {
                        PaymentErrors.showError(
                            (result.response as WrappedResponse<*>).responseCode ?: fallbackCode,
                            result.response as WrappedResponse<*>,
                            true
                        )
                        // A missing data value falls back to the translations cached by
                        // cacheStore.
                        val terms = (result.response as WrappedResponse<*>).data as TranslationsResponse?
                        if (terms == null) {
                            // Keys and values are converted through string templates, so a null
                            // key or value becomes the text "null".
                            labels.value.setLabels(startupController.value.loadTranslations().entries.associate { "${it.key}" to "${it.value}" })
                        } else {
                            // A response whose configurations are null uses the same cached
                            // fallback.
                            terms.configurations?.let { map ->
                                labels.value.setLabels(map.entries.associate { "${it.key}" to "${it.value}" })
                            } ?: labels.value.setLabels(startupController.value.loadTranslations().entries.associate { "${it.key}" to "${it.value}" })
                        }
                    }

                    is ErrorResult<*> -> {
                        PaymentErrors.showError(
                            (result.response as WrappedResponse<*>).responseCode ?: fallbackCode,
                            result.response as WrappedResponse<*>,
                            true
                        )
                        val response = result.response as WrappedResponse<*>
                        response.responseCode == "993"
                        // The error path reads translations exactly as the success path does.
                        val terms = response.data as TranslationsResponse?
                        if (terms == null) {
                            labels.value.setLabels(startupController.value.loadTranslations().entries.associate { "${it.key}" to "${it.value}" })
                        } else {
                            terms.configurations?.let { map ->
                                labels.value.setLabels(map.entries.associate { "${it.key}" to "${it.value}" })
                            } ?: labels.value.setLabels(startupController.value.loadTranslations().entries.associate { "${it.key}" to "${it.value}" })
                        }
                    }
                }
            }
        }
    }
}
