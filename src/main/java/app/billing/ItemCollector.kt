package app.billing

import app.analytics4.SessionClock
import concurrency.CoroutineLauncher
import settings.response.SettingContentResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.remote2.PaymentErrors
import result.ApiResult
import result.ErrorResult
import result.SuccessResult
import app.model2.TranslationsResponse

/** Collects settings content responses (mode 0) or translation responses (any other mode) for [owner]. */
class ItemCollector(
    private val owner: SettingsViewModel,
    private val mode: Int,
) : FlowCollector<ApiResult> {
    /**
     * Each emitted result counts as one finished request, so the shared counter drops by one
     * before the result is handled.
     */
    override suspend fun emit(value: ApiResult) {
        // Passed to the error handler whenever the response carries no code.
        val fallbackCode = "0"
        when (mode) {
            0 -> {
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    ui2.hideLoading()
                } else {
                    CoroutineLauncher.runSequentially(ContentDelayLambda(), IdleCheckLambda())
                }
                when (val result = value) {
                    is SuccessResult -> {
                        // Success and error results both go through this handler with the same
                        // arguments.
                        PaymentErrors.handleResponse(
                            result.response.code ?: fallbackCode,
                            result.response,
                            true
                        )
                        // A missing payload reaches StartupSetup as null. A payload of another
                        // type makes this cast throw.
                        val data = result.response.data as SettingContentResponse?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = StartupSetup(
                                owner,
                                data,
                                null
                            )
                        )
                    }

                    is ErrorResult -> {
                        PaymentErrors.handleResponse(
                            result.response.code ?: fallbackCode,
                            result.response,
                            true
                        )
                        val response = result.response
                        response.code == "993"
                        // Error results also pass their payload to StartupSetup, so setup runs on
                        // both outcomes.
                        val data = response.data as SettingContentResponse?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = StartupSetup(
                                owner,
                                data,
                                null
                            )
                        )
                    }
                }
            }

            else -> {
                val startupController = owner.startupController
                val labels = owner.sessionRepository
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    ui2.hideLoading()
                } else {
                    // Same 15 s wait and recheck as the settings branch, for translation requests.
                    CoroutineLauncher.runSequentially(DelayResetLambda(), TranslationsIdleCheckLambda())
                }
                when (val result = value) {
                    is SuccessResult -> {
                        PaymentErrors.handleResponse(
                            result.response.code ?: fallbackCode,
                            result.response,
                            true
                        )
                        // With no payload or no translations map, default labels are loaded.
                        // Otherwise the received map replaces the labels as a whole.
                        val terms = result.response.data as TranslationsResponse?
                        if (terms == null) {
                            labels.value.loadDefaults(startupController.value.fallbackLabels())
                        } else {
                            terms.translations?.let { map ->
                                labels.value.labels = map
                            } ?: labels.value.loadDefaults(startupController.value.fallbackLabels())
                        }
                    }

                    is ErrorResult -> {
                        PaymentErrors.handleResponse(
                            result.response.code ?: fallbackCode,
                            result.response,
                            true
                        )
                        val response = result.response
                        response.code == "993"
                        // Error results get the same label handling, so labels are always set
                        // after a response.
                        val terms = response.data as TranslationsResponse?
                        if (terms == null) {
                            labels.value.loadDefaults(startupController.value.fallbackLabels())
                        } else {
                            terms.translations?.let { map ->
                                labels.value.labels = map
                            } ?: labels.value.loadDefaults(startupController.value.fallbackLabels())
                        }
                    }
                }
            }
        }
    }
}
