package dashboard

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import app.remote2.AppSession
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Logged in from the start, the dashboard route shows the first commit's title bar (DashboardScreenKt2, with
 * its bell) and the first commit's balance card with the balance the backend replacement keeps for the account's
 * operator (its network's get path).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardCardTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun balanceCardShowsTheOperatorsBalance() = rule.loggedIn("03001234574") { stub ->
        val network = AppSession.getNetwork().lowercase()
        @Suppress("UNCHECKED_CAST")
        val data = stub.call("3scale_dashboard/dashboard/get/$network", "{}", """{"token":"${AppSession.token}"}""")["data"] as Map<String, Any?>
        val balance = (data["balanceDetails"] as Map<*, *>)["balance"]
        rule.idleUntil { rule.onAllNodesWithTag("balance").fetchSemanticsNodes().any { hasText("Rs $balance").matches(it) } }
        rule.onNodeWithTag("notificationBell").assertExists()
    }
}
