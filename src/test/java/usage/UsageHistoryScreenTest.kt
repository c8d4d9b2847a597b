package usage

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Usage history screen: the usagehistory link opens usage_history_main_screen, the first commit's
 * UsageSummaryScreen; its filters (the first picked) and that window's calls load, and picking another date filter in the
 * filter row reloads the calls for that window.
 */
@RunWith(RobolectricTestRunner::class)
class UsageHistoryScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun showsTheCallsOfThePickedWindow() {
        System.setProperty("endpoint.usageHistory", "3scale_usage/usage/history")
        System.setProperty("endpoint.usageHistoryFilters", "3scale_usage/usage/historyFilters")
        rule.loggedIn("03007730461", "https://deeplinks.example/usagehistory") {
            // The first filter's window (7 days): the calls total, on-net and off-net minutes.
            rule.idleUntil { listOf("Total calls", "153", "146", "7").all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
            rule.onNodeWithText("Last 30 days").performClick()
            rule.idleUntil { listOf("608", "574", "34").all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        }
    }
}
