package navgraph

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.screens3.DashboardScreen
import app.screens3.DeepLinkRouter
import app.screens3.VasMainSecondScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * vas_main_second_screen, a route only the first commit's root graph (NavigationLambda 8, UserActivity's graph)
 * binds: a VAS category link (DeepLinkRouter) opens it titled with the category's name.
 * Its own class: DeepLinkRouter keeps the first test's navigator, so it can't follow another test in one JVM.
 */
@RunWith(RobolectricTestRunner::class)
class VasCategoryLinkTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun categoryLinkOpensItsScreen() = rule.loggedIn("03001234832") {
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        rule.runOnUiThread { DeepLinkRouter.navigate("vas_main_second_screen", "Games", "gaming") }
        rule.idleUntil { currentRoute() == VasMainSecondScreen.instance.route.route }
        rule.idleUntil { rule.onAllNodesWithText("Games").fetchSemanticsNodes().isNotEmpty() }
    }
}
