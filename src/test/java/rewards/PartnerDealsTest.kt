package rewards

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.InAppWebViewScreen
import app.screens3.LoyaltyPointsDashboard
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Partner deals (job F7): loyalty_points_dashboard (loyaltyScreen; no first-commit file opens it, so the app's navigator
 * does) lists the city's deals (getDeals, Karachi) as LoyaltyComponents' deal cards; a card's "Click" link views the
 * deal (RewardsViewModel.viewDeal: the in-app web view).
 */
@RunWith(RobolectricTestRunner::class)
class PartnerDealsTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun aDealCardOpensTheDeal() = rule.loggedIn("03001234689") {
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        rule.runOnUiThread { get<NavHostState>(NavHostState::class.java).navigate(LoyaltyPointsDashboard.instance.route.path) }
        rule.idleUntil { rule.onAllNodesWithText("Buy one get one free").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Earn points").assertExists()
        rule.onNodeWithText("Click here to claim").performTouchInput { click(Offset(4f, height / 2f)) }
        rule.idleUntil { currentRoute() == InAppWebViewScreen.instance.route.route }
        rule.onNodeWithText("Pizza Point").assertExists()
    }
}
