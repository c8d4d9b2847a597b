package navgraph

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.MarkAsFavoriteScreen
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

    /** mark_as_favorite_screen (deep link markfavorite): the add-favourite sheet saves the number and pops back. */
    @Test
    fun markFavouriteLinkSavesAFavourite() = rule.loggedIn("03001234831", "https://deeplinks.example/markfavorite") {
        rule.idleUntil { currentRoute() == MarkAsFavoriteScreen.instance.route.route }
        rule.idleUntil { rule.onAllNodesWithTag("favouriteNumber").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("favouriteNumber").performTextInput("03021234831")
        rule.onNodeWithTag("favouriteNickname").performTextInput("Sara")
        rule.onNodeWithTag("saveFavourite").performClick()
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
    }
}
