/*
 * Receives fetch results as untyped values and writes them into FeedState, choosing one of three
 * handlers by the kind given at construction: 0 maps a feedback response, 1 maps a troubleshooting
 * response, and any other value returns to the Dashboard route. Every handler first decrements the
 * shared SessionClock counter raised by the flow's onStart. It hides the loading indicator when
 * the counter reaches zero, or rechecks after 15 seconds. In every mode, success and error results
 * are processed alike, and both pass through PaymentErrors.showError before their data is read.
 */
package app.feed

import app.feedback.FeedbackText
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.screens3.DashboardScreen
import app.analytics4.SessionClock
import feedback.serializers.FeedBackDataResponse
import feedback.serializers.answer
import feedback.serializers.answerText
import feedback.serializers.questions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import launcher.CoroutineLauncher
import payment.response.ChangeCardStatusResponse
import results.ApiResult
import results.ErrorResult
import results.SuccessResult
import troubleshootdata.TroubleShootData
import ui2.hideLoading
import launcher.launchThen

/**
 * Holds no state beyond its two constructor values; FeedLoader creates it with kind 0, and that
 * integer alone selects the handler in emit.
 */
class StateCollector(
    private val state: FeedState,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: a value that is not an ApiResult throws ClassCastException here,
                // before the counter is touched.
                val response = value as ApiResult<WrappedResponse<*>>
                val feedbackState = state.stateHolder
                val rating = state._countryState
                val suggestion = state._inputErrorState
                val latestFeedback = state._contactState
                val resultState = state._routeState
                // Each result releases one unit of the count raised in onStart, and the value is
                // clamped back to 0 so extra results cannot leave it negative. Example: two
                // started loads give count 2; the first result leaves 1, so loading stays and only
                // a delayed check is scheduled.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchThen({
                        delay(15000L)
                    }, {
                        val currentTime = System.currentTimeMillis()
                        // Hides only if no load started during the wait. With lastTime T and the
                        // check running near T+17000, the difference exceeds 15000 and loading
                        // hides; if another onStart set lastTime to T+10000, the difference is
                        // about 7000 and the indicator stays.
                        if (currentTime - SessionClock.lastTime > 15000L) {
                            SessionClock.count = 0
                            hideLoading()
                        }
                    })
                }
                when (response) {
                    is SuccessResult<*> -> {
                        // A null response code is passed on as "0".
                        PaymentErrors.showError(response.response.responseCode ?: "0", response.response, true)
                        val feedbackResponseModel =
                            response.response.data as FeedBackDataResponse?
                        resultState.update {
                            // The result text is replaced on every response and becomes an empty
                            // string when data, answer or answerText is null.
                            feedbackResponseModel?.answer?.answerText
                                ?: ""
                        }
                        // Questions are distributed only when exactly three arrive: index 0 goes
                        // to _inputErrorState, 1 to _countryState and 2 to _contactState. With two
                        // or four questions, these states keep their previous values.
                        if (feedbackResponseModel?.answer?.questions?.size == 3) {
                            suggestion.update { feedbackResponseModel.answer?.questions?.get(0) }
                            rating.update { feedbackResponseModel.answer?.questions?.get(1) }
                            latestFeedback.update { feedbackResponseModel.answer?.questions?.get(2) }
                            // Reads question 2 back from _contactState, which was just updated, so
                            // the FeedbackText carries that question's text or an empty string.
                            feedbackState.update {
                                FeedbackText(
                                    text = latestFeedback.value
                                        ?.text
                                        ?: ""
                                )
                            }
                        }
                    }

                    is ErrorResult<*> -> {
                        response.response.responseCode == "993"
                        PaymentErrors.showError(response.response.responseCode ?: "0", response.response, true)
                        // Error results carry data too and are mapped with the same casts and
                        // rules as the success branch above.
                        val feedbackResponseModel =
                            response.response.data as FeedBackDataResponse?
                        resultState.update {
                            feedbackResponseModel?.answer?.answerText
                                ?: ""
                        }
                        if (feedbackResponseModel?.answer?.questions?.size == 3) {
                            suggestion.update { feedbackResponseModel.answer?.questions?.get(0) }
                            rating.update { feedbackResponseModel.answer?.questions?.get(1) }
                            latestFeedback.update { feedbackResponseModel.answer?.questions?.get(2) }
                            feedbackState.update {
                                FeedbackText(
                                    text = latestFeedback.value
                                        ?.text
                                        ?: ""
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                // Same unchecked cast and loading handling as mode 0; the data is read as
                // TroubleShootData instead.
                val response = value as ApiResult<WrappedResponse<*>>
                val mutex = state.lock
                val troubleshootTypeState = state.selectedDetails
                val faqDialogState = state._dialogState
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchThen({
                        delay(15000L)
                    }, {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - SessionClock.lastTime > 15000L) {
                            SessionClock.count = 0
                            hideLoading()
                        }
                    })
                }
                when (response) {
                    is SuccessResult<*> -> {
                        PaymentErrors.showError(response.response.responseCode ?: "0", response.response, true)

                        // Null or missing data sets _dialogState to null.
                        val troubleShootResponse =
                            response.response.data as TroubleShootData?
                        faqDialogState.value = troubleShootResponse
                        // copy keeps every other field of the current selection and replaces only
                        // step; a null selection stays null.
                        troubleshootTypeState.value = troubleshootTypeState.value?.copy(
                            step = troubleShootResponse?.step
                        )
                    }

                    is ErrorResult<*> -> {
                        response.response.responseCode == "993"
                        PaymentErrors.showError(response.response.responseCode ?: "0", response.response, true)
                        val troubleShootResponse = response.response.data as TroubleShootData?
                        faqDialogState.value = troubleShootResponse
                        troubleshootTypeState.value = troubleshootTypeState.value?.copy(
                            step = troubleShootResponse?.step
                        )
                    }
                }

                // state.lock is cleared after both states are written, whichever result branch
                // ran.
                mutex.clear()
            }
            else -> {

                // Reached by every kind other than 0 and 1, for example 2 or -1.
                val response = value as ApiResult<WrappedResponse<*>>
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchThen({
                        delay(15000L)
                    }, {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - SessionClock.lastTime > 15000L) {
                            SessionClock.count = 0
                            hideLoading()
                        }
                    })
                }
                val action: suspend () -> Unit
                when (response) {
                    is SuccessResult<*> -> {
                        PaymentErrors.showError(response.response.responseCode ?: "0", response.response, true)
                        val payload =
                            response.response.data as ChangeCardStatusResponse?
                        action = {
                            state.navigator.value.popBackStackTo(
                                upTo = DashboardScreen.instance.route.path,
                            )
                        }
                    }

                    is ErrorResult<*> -> {
                        response.response.responseCode == "993"
                        PaymentErrors.showError(response.response.responseCode ?: "0", response.response, true)
                        val payload =
                            response.response.data as ChangeCardStatusResponse?
                        action = {
                            state.navigator.value.popBackStackTo(
                                upTo = DashboardScreen.instance.route.path,
                            )
                        }
                    }
                }

                // Both success and error return the user to the Dashboard route.
                // On the main thread: the navigator may only be used there.
                CoroutineLauncher.launch(Dispatchers.Main) { action() }
            }
        }
    }
}
