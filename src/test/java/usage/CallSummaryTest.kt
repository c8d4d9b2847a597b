package usage

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import app.remote2.AppSession
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The deep link call_summary_screen, after the log-in, opens the first commit's call summary
 * (UsageSummaryScreen.callDetailsScreen) with the logged-in number and the calls the backend replacement
 * keeps for it (its setting endpoint.callSummary).
 */
@RunWith(RobolectricTestRunner::class)
class CallSummaryTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun showsTheNumbersCalls() {
        System.setProperty("endpoint.callSummary", "3scale_usage/usage/callSummary")
        rule.loggedIn("03001234567", "https://deeplinks.example/call_summary_screen") { stub ->
            @Suppress("UNCHECKED_CAST")
            val calls = (stub.call("3scale_usage/usage/callSummary", """{"msisdn":"03001234567"}""", """{"token":"${AppSession.token}"}""")["data"] as Map<String, Any?>)["items"] as List<*>
            rule.idleUntil { rule.onAllNodesWithTag("callSummaryItem").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(1, rule.onAllNodesWithText("0300-1234567").fetchSemanticsNodes().size)
            val first = calls.first() as Map<*, *>
            rule.idleUntil { rule.onAllNodesWithText(first["number"] as String).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
