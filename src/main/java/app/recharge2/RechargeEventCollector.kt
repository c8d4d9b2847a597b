/*
 * Handles API results emitted by flows, with the branch chosen by the mode given at construction.
 * Modes 0, 1, 3, 4, 5 and any other value share one shape. They decrement the shared
 * SessionClock.count loading counter, hide loading when it drops to zero or below, and otherwise
 * launch a mode-specific pair through CoroutineLauncher.launchPair. They then pass the response
 * code to PaymentErrors.showError. Mode 2 leaves the counter alone, reports with the flag false,
 * and copies rating settings from the response into StartupHelper. The same counter is decremented
 * in the same way by RechargeResultCollector, so both collectors draw on one count.
 */
package app.recharge2

import apiresult.ApiResult
import apiresult.ErrorResult
import apiresult.SuccessResult
import app.billing.actions.DelayFifteenSeconds
import app.billing.actions.ResetIfIdle
import app.billpay.ui.PaymentPollDelayLambda as DelayLambda
import app.billpay.ui.SessionTimeoutLambda
import app.home.StaleCounterReset
import app.billpayment.WaitTimeoutPeriod
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.offers.SessionTimeoutCheck
import app.spinwheel.DelayedCoroutine
import app.spinwheel.TimeoutCheckCoroutine
import app.survey.model.PlanWrapper
import app.timing2.IdleCheckLambda
import app.timing2.TimeoutDelayLambda
import app.analytics4.SessionClock
import app.analytics4.StartupHelper
import valmevo.ValmeVoResponse
import valmevo.SaveValmeVoResponse
import kotlinx.coroutines.flow.FlowCollector
import launcher.CoroutineLauncher
import ui2.hideLoading
import launcher.launchPair

/**
 * The mode is fixed per instance, so each flow that needs different follow-up work builds its own
 * collector; any mode outside 0–5 falls to the else branch.
 */
internal class RechargeEventCollector(private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(mode) {
            0 -> {
                // Only the ApiResult class is checked at runtime because generic arguments are
                // erased: a non-ApiResult value throws ClassCastException here, while a wrong
                // response type passes unnoticed until its data is used.
                val apiResult: ApiResult<WrappedResponse<SaveValmeVoResponse>> = value as ApiResult<WrappedResponse<SaveValmeVoResponse>>
                // The decrement runs before the result is inspected, so success and error results
                // both release one unit of the shared counter.
                --SessionClock.count
                // Worked cases: count 1 becomes 0 and loading is hidden; count 0 becomes -1, is
                // reset to 0 and loading is hidden; count 3 becomes 2 and the mode-specific pair
                // is launched instead.
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // The first argument is a constructor reference, so launchPair receives a
                    // factory for ResendDelay rather than a ready instance, while the second is an
                    // instance.
                    CoroutineLauncher.launchPair(::ResendDelay, SessionTimeoutCheck())
                }
                when(apiResult) {
                    is SuccessResult -> {
                        // A null response code is replaced with "0" before reporting, so showError
                        // always receives a non-null code.
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                    is ErrorResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        apiResult.response.responseCode == "993"
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                }
            }
            1 -> {
                val apiResult: ApiResult<WrappedResponse<SaveValmeVoResponse>> = value as ApiResult<WrappedResponse<SaveValmeVoResponse>>
                --SessionClock.count
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Mode 1 hands launchPair ready-made instances of the timing2 lambdas.
                    CoroutineLauncher.launchPair(TimeoutDelayLambda(), IdleCheckLambda())
                }
                when(apiResult) {
                    is SuccessResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                    is ErrorResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        apiResult.response.responseCode == "993"
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                }
            }
            2 -> {
                // Mode 2 does not touch SessionClock.count or hide loading, so it neither releases
                // nor shows the loading state.
                val apiResult: ApiResult<WrappedResponse<PlanWrapper?>> = value as ApiResult<WrappedResponse<PlanWrapper?>>
                when(apiResult) {
                    is SuccessResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, false)
                        // data must be an ValmeVoResponse or null. Any other type makes the
                        // casts below throw ClassCastException.
                        val data: PlanWrapper? = apiResult.response.data
                        val identifiers: String = (data as ValmeVoResponse?)?.identifiers ?: ""
                        // The cast above smart-casts data for the rest of the branch, and a null
                        // data gives false here and for the rating priority below.
                        val doRating: Boolean = data?.doRating ?: false
                        // The string flag is parsed with toBoolean, so only "true" in any letter
                        // case gives true; "yes", "1" or null all give false.
                        val playStoreRatingPriority: Boolean = data?.let { it ->
                            it.showPlayStoreRating?.toBoolean() ?: false
                        } ?: false
                        // An empty identifiers string splits into a one-element list holding "",
                        // not an empty list, while "a,b" gives ["a", "b"].
                        StartupHelper.pendingItems = identifiers.split(",")
                        // These three StartupHelper fields are overwritten on every mode-2
                        // emission, so the latest response wins.
                        StartupHelper.enabled = doRating
                        StartupHelper.isLoaded = playStoreRatingPriority
                    }
                    is ErrorResult -> {
                        // The error branch parses and stores exactly as the success branch does,
                        // so data carried by an ErrorResult also updates StartupHelper.
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, false)
                        apiResult.response.responseCode == "993"
                        val data: PlanWrapper? = apiResult.response.data
                        val identifiers: String = (data as ValmeVoResponse?)?.identifiers ?: ""
                        val doRating: Boolean = data?.doRating ?: false
                        val playStoreRatingPriority: Boolean = data?.let { it ->
                            it.showPlayStoreRating?.toBoolean() ?: false
                        } ?: false
                        StartupHelper.pendingItems = identifiers.split(",")
                        StartupHelper.enabled = doRating
                        StartupHelper.isLoaded = playStoreRatingPriority
                    }
                }
            }
            3 -> {
                val apiResult: ApiResult<WrappedResponse<SaveValmeVoResponse>> = value as ApiResult<WrappedResponse<SaveValmeVoResponse>>
                --SessionClock.count
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Mode 3 passes fresh spinwheel coroutine instances to launchPair.
                    CoroutineLauncher.launchPair(DelayedCoroutine(), TimeoutCheckCoroutine())
                }
                when(apiResult) {
                    is SuccessResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                    is ErrorResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        apiResult.response.responseCode == "993"
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                }
            }
            4 -> {
                val apiResult: ApiResult<WrappedResponse<SaveValmeVoResponse>> = value as ApiResult<WrappedResponse<SaveValmeVoResponse>>
                --SessionClock.count
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Bound references to invoke on new instances are passed here rather than the
                    // instances themselves.
                    CoroutineLauncher.launchPair(WaitTimeoutPeriod()::invoke, StaleCounterReset()::invoke)
                }
                when(apiResult) {
                    is SuccessResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                    is ErrorResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        apiResult.response.responseCode == "993"
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                }
            }
            5 -> {
                // Mode 5 declares a nullable response type argument but otherwise handles the
                // result exactly like mode 0.
                val apiResult: ApiResult<WrappedResponse<SaveValmeVoResponse?>> = value as ApiResult<WrappedResponse<SaveValmeVoResponse?>>
                --SessionClock.count
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // PaymentPollDelayLambda is imported under the alias DelayLambda, so this is a
                    // billpay lambda, not a local class.
                    CoroutineLauncher.launchPair(DelayLambda(), SessionTimeoutLambda())
                }
                when(apiResult) {
                    is SuccessResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                    is ErrorResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        apiResult.response.responseCode == "993"
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                }
            }
            else -> {
                val apiResult: ApiResult<WrappedResponse<SaveValmeVoResponse>> = value as ApiResult<WrappedResponse<SaveValmeVoResponse>>
                --SessionClock.count
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Both arguments are constructor references, so launchPair gets factories for
                    // DelayFifteenSeconds and ResetIfIdle.
                    CoroutineLauncher.launchPair(::DelayFifteenSeconds, ::ResetIfIdle)
                }
                when(apiResult) {
                    is SuccessResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                    is ErrorResult -> {
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        apiResult.response.responseCode == "993"
                        val data: SaveValmeVoResponse? = apiResult.response.data
                    }
                }
            }
        }
    }
}
