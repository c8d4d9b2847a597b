package dashboard

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.screens3.PackagesScreen
import startup.currentRoute

/**
 * After the log-in the dashboard asks for its full-screen overlay (OverlayFetchBlock) and shows the one the
 * backend replacement offers the number (app.forms.show); its close icon hides it, and the next ask gets none. Its
 * button follows the item (ClickToRouteNavigator): the replacement's deep link opens the packages, its offers listed.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenOverlayTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun overlayShowsOnceAndCloses() = rule.loggedIn("03001234567") { stub ->
        rule.idleUntil { rule.onAllNodesWithText("Special offer").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("close").performClick()
        rule.idleUntil { rule.onAllNodesWithText("Special offer").fetchSemanticsNodes().isEmpty() }
        @Suppress("UNCHECKED_CAST")
        val again = stub.call("3scale_general/general/screenOverlay", """{"identifier":"dashboard"}""", """{"token":"${app.remote2.AppSession.token}"}""")["data"] as Map<String, Any?>
        assertNull(again["screenOverlay"])
    }

    @Test
    fun buttonOpensTheItemsScreen() = rule.loggedIn("03001234567") {
        rule.idleUntil { rule.onAllNodesWithText("Special offer").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Subscribe").performClick()
        rule.idleUntil {
            currentRoute() == PackagesScreen.instance.route.route && rule.onAllNodesWithText("Special offer").fetchSemanticsNodes().isEmpty() &&
                rule.onAllNodesWithTag("offerCard").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
