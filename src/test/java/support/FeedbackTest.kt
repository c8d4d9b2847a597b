package support

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.screens3.DashboardScreen
import app.screens3.SubmitFeedbackScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import startup.currentRoute

/** Give feedback: logged in from the start, the feedback deep link asks general/get/feedback's question through the first commit's FeedLoader (the screen view logged); the answers picked go to general/submit/feedback, and its StateCollector returns to the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi") // the start command's screen: the three answers and the form fit
class FeedbackTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun answersTheQuestionAndSubmits() = rule.loggedIn("03001234567", "https://deeplinks.example/feedback_main_screen") { stub ->
        rule.idleUntil { rule.onAllNodesWithTag("feedbackAnswer_2").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("feedbackQuestion").assertTextEquals("How was your experience?")
        // The first commit's TroubleShootLogger logged the screen view; a pick runs its DelayedSubmitLogger (link submit_feedback).
        assert(ShadowLog.getLogsForTag("Analytics").any { it.msg == "screen Trouble Shoot Feedback Screen" })
        rule.onNodeWithTag("feedbackAnswer_2").performClick()
        rule.idleUntil { currentRoute() == SubmitFeedbackScreen.instance.route.route && rule.onAllNodesWithTag("feedbackSubAnswer_0").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("feedbackFollowUp").assertTextEquals("What went wrong?")
        rule.onNodeWithTag("feedbackSubAnswer_0").performClick()
        rule.onNodeWithTag("feedbackSubmit").performClick()
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        assertEquals(listOf("Bad/Slow"), stub.store().feedbackAnswers("03001234567"))
    }
}
