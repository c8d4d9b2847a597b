package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.feed.InputViewModel
import app.language.LocalizedLabels
import di.lazyInject
import kotlinx.coroutines.launch
import work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.InnerQuestionsResponse
import work.space.superapp.presentation.activities.user.troubleshoot.feedback.Experience

/** Give feedback: the home screen asks the backend's question (the first commit's FeedLoader loads it); the form takes the follow-up answer and submits. */
object FeedbackScreens {

    /**
     * Route trouble_shoot_feed_back_screen (deep link feedback_main_screen): the first commit's TroubleShootLogger logs
     * the screen view; picking an answer runs its DelayedSubmitLogger (half a second, then the link submit_feedback).
     */
    @Composable
    fun feedbackHome() {
        val viewModel = remember { lazyInject(FeedbackFormViewModel::class.java).value }
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) { TroubleShootLogger()(); viewModel.load() }
        Column(Modifier.fillMaxWidth().padding(17.dp)) {
            Title()
            Answers(viewModel) { scope.launch { DelayedSubmitLogger()() } }
        }
    }

    /** Route submit_feedback_screen (deep link submit_feedback): answer, follow-up answer and submit (then the dashboard). */
    @Composable
    fun feedbackForm() {
        val viewModel = remember { lazyInject(FeedbackFormViewModel::class.java).value }
        val labels = remember { lazyInject(LocalizedLabels::class.java).value }
        val feed = remember { lazyInject(InputViewModel::class.java).value }
        val answer by viewModel.answer.collectAsState()
        val subAnswer by viewModel.subAnswer.collectAsState()
        // Opened straight from the deep link, nothing is loaded yet.
        LaunchedEffect(Unit) { if (feed._routeState.value.isEmpty()) viewModel.load() }
        Column(Modifier.fillMaxWidth().padding(17.dp)) {
            Title()
            Answers(viewModel) { }
            // The follow-up question of the answer picked (none while none is picked).
            val followUp = answers(feed).firstOrNull { it.text == answer.text }
            if (followUp != null) {
                Text(followUp.question?.text ?: "", Modifier.padding(top = 20.dp).testTag("feedbackFollowUp"))
                followUp.question?.answer.orEmpty().forEachIndexed { index, text ->
                    FilterChip(subAnswer.text == text, { viewModel.subAnswer.value = Experience.Answer(text) }, { Text(text) },
                        Modifier.testTag("feedbackSubAnswer_$index"))
                }
                Button({ viewModel.submit() }, Modifier.fillMaxWidth().padding(top = 23.dp).testTag("feedbackSubmit"),
                    enabled = subAnswer !is Experience.NotSelected) {
                    Text(labels.getLabel("COMMON_SCREEN_btn_submit"))
                }
            }
        }
    }

    @Composable
    private fun Title() {
        val labels = remember { lazyInject(LocalizedLabels::class.java).value }
        Text(labels.getLabel("COMMON_SCREEN_lbl_leave_feedback"), Modifier.padding(bottom = 20.dp))
    }

    // The question and one chip per answer; picking one clears the follow-up answer.
    @Composable
    private fun Answers(viewModel: FeedbackFormViewModel, onPick: () -> Unit) {
        val feed = remember { lazyInject(InputViewModel::class.java).value }
        val question by feed._routeState.collectAsState()
        val answer by viewModel.answer.collectAsState()
        Text(question, Modifier.testTag("feedbackQuestion"))
        answers(feed).forEachIndexed { index, item ->
            FilterChip(answer.text == item.text, {
                viewModel.answer.value = Experience.Answer(item.text ?: "")
                viewModel.subAnswer.value = Experience.NotSelected()
                onPick()
            }, { Text(item.text ?: "") }, Modifier.testTag("feedbackAnswer_$index"))
        }
    }

    // The three answers the first commit's StateCollector keeps (inputErrorState, countryState, contactState).
    @Composable
    private fun answers(feed: InputViewModel): List<InnerQuestionsResponse> =
        listOf(feed._inputErrorState, feed._countryState, feed._contactState).mapNotNull { it.collectAsState().value as InnerQuestionsResponse? }
}
