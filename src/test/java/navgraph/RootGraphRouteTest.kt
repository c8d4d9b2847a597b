package navgraph

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute
import work.space.superapp.presentation.routes.HomeGraph

/**
 * A route that only the first commit's root graph (NavigationLambda 8) binds: ptcl_in_app_web_view_screen, the landline
 * in-app web view (MainScreenRegistrations.landlineWebViewScreen), opened by the app's navigator from the dashboard,
 * shows the in-app web view titled with the route's title.
 */
@RunWith(RobolectricTestRunner::class)
class RootGraphRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun landlineWebViewRouteOpensTheWebView() = rule.loggedIn("03001234829") {
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        rule.runOnUiThread {
            HomeGraph.InAppWebView.route.setArgumentsValue({ mapOf("title" to "Landline bill") }) { get<NavHostState>(NavHostState::class.java).navigate(it) }
        }
        rule.idleUntil { currentRoute() == HomeGraph.InAppWebView.route.getRouteForCompose() }
        rule.idleUntil { rule.onAllNodesWithText("Landline bill").fetchSemanticsNodes().isNotEmpty() }
    }
}
