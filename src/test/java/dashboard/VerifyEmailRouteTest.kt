package dashboard

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.presentation.routes.HomeGraph

/** The e-mail check: verify_email_dashboard_screen (no screen of the app opens it) shows the first commit's VerifyEmailScreens bar, whose back arrow returns to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class VerifyEmailRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun verifyEmailRouteShowsItsBarAndGoesBack() = rule.loggedIn("03001234567") {
        val nav = get<NavHostState>(NavHostState::class.java)
        fun route() = nav.hostState.value?.currentDestination?.route
        rule.idleUntil { route() == DashboardScreen.instance.route.route }
        nav.navigate(HomeGraph.VerifyEmailDashboardScreen.route.getRouteForNavigation())
        rule.idleUntil { rule.onAllNodesWithText("Security").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Back").performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { route() == DashboardScreen.instance.route.route }
    }
}
