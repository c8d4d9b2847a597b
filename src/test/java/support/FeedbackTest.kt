package support

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.language.LocalizedLabels
import app.screens3.SubmitFeedbackScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import startup.currentRoute

/** Give feedback (job K9): logged in from the start, the feedback deep link asks general/get/feedback's question (the screen view logged); the answers picked are sent to general/submit/feedback, which thanks. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun answersTheQuestionAndSubmits() = rule.loggedIn("03001234567", "https://deeplinks.example/feedback_main_screen") {
        rule.idleUntil { rule.onAllNodesWithTag("feedbackAnswer_1").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("feedbackQuestion").assertTextEquals("How was your experience?")
        // The first commit's TroubleShootLogger logged the screen view; a pick runs its DelayedSubmitLogger (link submit_feedback).
        assert(ShadowLog.getLogsForTag("Analytics").any { it.msg == "screen Trouble Shoot Feedback Screen" })
        rule.onNodeWithTag("feedbackAnswer_1").performClick()
        rule.idleUntil { currentRoute() == SubmitFeedbackScreen.instance.route.route && rule.onAllNodesWithTag("feedbackSubAnswer_0").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("feedbackFollowUp").assertTextEquals("What went wrong?")
        rule.onNodeWithTag("feedbackSubAnswer_0").performClick()
        rule.onNodeWithTag("feedbackSubmit").performClick()
        rule.idleUntil { rule.onAllNodesWithTag("feedbackSubmitted").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("feedbackSubmitted").assertTextEquals(get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("CATEGORY_SCREEN_lbl_thanks_for_feedback"))
    }
}
