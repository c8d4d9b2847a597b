package app.feedback

import androidx.lifecycle.ViewModel
import app.analytics4.SessionClock
import app.biometric3.ApiHelper
import app.forms.hideLoading
import app.forms.showLoading
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.result.ApiResult
import app.session5.EmptyModel
import app.troubleshoot3.FeedbackFetchCoroutine
import app.troubleshoot3.SubmitFeedbackCoroutine
import di.lazyInject
import feedback.submit.SubmitFeedBackRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import payment.response.ChangeCardStatusResponse
import work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.AnswerResponse
import work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.FeedBackDataResponse
import work.space.superapp.presentation.activities.user.troubleshoot.feedback.Experience

/** The feedback form: the backend's question, the answer and sub-answer picked, and the submit outcome. */
class FeedbackFormViewModel : ViewModel() {
    private val apiHelper: ApiHelper by lazyInject(ApiHelper::class.java)

    /** The question with its answers; each answer carries its own follow-up question. */
    val question = MutableStateFlow<AnswerResponse?>(null)
    val answer = MutableStateFlow<Experience>(Experience.NotSelected())
    val subAnswer = MutableStateFlow<Experience>(Experience.NotSelected())

    /** null until a submit answers; then the backend's status ("true" once taken) or, when refused, its message. */
    val submitted = MutableStateFlow<String?>(null)

    fun load() {
        answer.value = Experience.NotSelected()
        subAnswer.value = Experience.NotSelected()
        submitted.value = null
        CoroutineScope(Dispatchers.IO).launch {
            counted(channelFlow { FeedbackFetchCoroutine(apiHelper, EmptyModel(), Environment2())(this) }).collect { result ->
                // The answer (or, when the call fails, the cached one) replaces the question.
                (data(result) as FeedBackDataResponse?)?.questions?.let { question.value = it }
            }
        }
    }

    fun submit() {
        val request = SubmitFeedBackRequest(answer.value.text, subAnswer.value.text)
        CoroutineScope(Dispatchers.IO).launch {
            counted(channelFlow { SubmitFeedbackCoroutine(apiHelper, EmptyModel(), Environment2(), request)(this) }).collect { result ->
                val response = (result as ApiResult<*>).response as WrappedResponse<*>
                // Only a 200 answer is taken: a failed call carries the cached body of an earlier submit.
                submitted.value = if (response.responseCode == "200") (response.data as ChangeCardStatusResponse?)?.status ?: ""
                    else response.responseDesc ?: ""
            }
        }
    }

    private fun data(result: Any?) = ((result as ApiResult<*>).response as WrappedResponse<*>).data

    // Loading shows while a call runs, as for the other screens' loads.
    private fun counted(flow: Flow<Any>): Flow<Any> = flow.onStart {
        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.count++
        showLoading()
    }.onEach {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
