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
import app.language.LocalizedLabels
import di.lazyInject
import kotlinx.coroutines.launch
import work.space.superapp.presentation.activities.user.troubleshoot.feedback.Experience

/** Give feedback: the home screen asks the backend's question; the form takes the follow-up answer and submits. */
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

    /** Route submit_feedback_screen (deep link submit_feedback): answer, follow-up answer and submit. */
    @Composable
    fun feedbackForm() {
        val viewModel = remember { lazyInject(FeedbackFormViewModel::class.java).value }
        val labels = remember { lazyInject(LocalizedLabels::class.java).value }
        val question by viewModel.question.collectAsState()
        val answer by viewModel.answer.collectAsState()
        val subAnswer by viewModel.subAnswer.collectAsState()
        val submitted by viewModel.submitted.collectAsState()
        // Opened straight from the deep link, nothing is loaded yet.
        LaunchedEffect(Unit) { if (viewModel.question.value == null) viewModel.load() }
        Column(Modifier.fillMaxWidth().padding(17.dp)) {
            Title()
            if (submitted != null) {
                // A refused submit shows the backend's message instead of the thanks.
                Text(if (submitted == "true") labels.getLabel("CATEGORY_SCREEN_lbl_thanks_for_feedback") else submitted ?: "",
                    Modifier.testTag("feedbackSubmitted"))
                return@Column
            }
            Answers(viewModel) { }
            // The follow-up question of the answer picked (none while none is picked).
            val followUp = question?.answer?.firstOrNull { it.text == answer.text }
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
        val question by viewModel.question.collectAsState()
        val answer by viewModel.answer.collectAsState()
        Text(question?.text ?: "", Modifier.testTag("feedbackQuestion"))
        question?.answer.orEmpty().forEachIndexed { index, item ->
            FilterChip(answer.text == item.text, {
                viewModel.answer.value = Experience.Answer(item.text ?: "")
                viewModel.subAnswer.value = Experience.NotSelected()
                onPick()
            }, { Text(item.text ?: "") }, Modifier.testTag("feedbackAnswer_$index"))
        }
    }
}
