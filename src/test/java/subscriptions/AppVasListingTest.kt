package subscriptions

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.navhost.NavHostState
import app.screens3.AppVasListingScreen
import app.screens3.DashboardScreen
import app.screens3.Home
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * The app VAS listing: app_vas_listing_screen shows the first commit's vasListingScreen; its top bar's back
 * arrow (VasListingViewModel.navigateToHome) leaves it for the home tab.
 */
@RunWith(RobolectricTestRunner::class)
class AppVasListingTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun listingOpensAndGoesBackHome() = rule.loggedIn("03001234574") {
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        rule.runOnUiThread { get<NavHostState>(NavHostState::class.java).navigate(AppVasListingScreen.INSTANCE.route.route) }
        rule.idleUntil { currentRoute() == AppVasListingScreen.INSTANCE.route.route && rule.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithContentDescription("Back").onFirst().performClick()
        rule.idleUntil { currentRoute() == Home.instance.route.route }
    }
}
