package usage

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Usage history (I1): the usagehistory deep link after log-in lists the number's purchases of the period picked. */
@RunWith(RobolectricTestRunner::class)
class UsageHistoryScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234563"

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theFilterPickedNarrowsThePurchasesListed() {
        System.setProperty("endpoint.usageHistory", "3scale_usage/usage/history")
        System.setProperty("endpoint.usageHistoryFilters", "3scale_usage/usage/filters")
        rule.loggedIn(msisdn, "https://deeplinks.example/usagehistory", before = { stub ->
            stub.store().purchase(msisdn, "301", 0)
            stub.store().purchase(msisdn, "202", 10)
        }) {
            // The first filter (the last 7 days) is picked on opening: only this week's purchase.
            rule.idleUntil { shown("Weekly SMS") }
            assertTrue(shown("Last 7 days: Balance used Rs 30"))
            assertTrue(!shown("Monthly Talk Time"))
            rule.onNodeWithText("Last 15 days").performClick()
            rule.idleUntil { shown("Monthly Talk Time") && shown("Last 15 days: Balance used Rs 480") }
        }
    }
}
