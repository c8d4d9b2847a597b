package app.feedback

import androidx.lifecycle.ViewModel
import app.biometric3.ApiHelper
import app.feed.FeedLoader
import app.feed.InputViewModel
import app.feed.StateCollector
import app.feed.TimestampLambda
import app.remote2.Environment2
import app.session5.EmptyModel
import app.troubleshoot3.SubmitFeedbackCoroutine
import di.lazyInject
import feedback.submit.SubmitFeedBackRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import work.space.superapp.presentation.activities.user.troubleshoot.feedback.Experience

/**
 * The feedback picks (answer and follow-up answer). The first commit's FeedLoader loads the question into InputViewModel
 * (its StateCollector kind 0); the submit's answer goes to its StateCollector kind 2, which returns to the dashboard.
 */
class FeedbackFormViewModel : ViewModel() {
    private val apiHelper: ApiHelper by lazyInject(ApiHelper::class.java)
    private val feed: InputViewModel by lazyInject(InputViewModel::class.java)

    val answer = MutableStateFlow<Experience>(Experience.NotSelected())
    val subAnswer = MutableStateFlow<Experience>(Experience.NotSelected())

    fun load() {
        answer.value = Experience.NotSelected()
        subAnswer.value = Experience.NotSelected()
        CoroutineScope(Dispatchers.IO).launch(block = FeedLoader(feed))
    }

    fun submit() {
        val request = SubmitFeedBackRequest(answer.value.text, subAnswer.value.text)
        CoroutineScope(Dispatchers.IO).launch {
            channelFlow { SubmitFeedbackCoroutine(apiHelper, EmptyModel(), Environment2(), request)(this) }
                .onStart(TimestampLambda()).collect(StateCollector(feed, 2))
        }
    }
}
