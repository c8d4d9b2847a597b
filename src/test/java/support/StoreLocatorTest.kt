package support

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.screens3.StoreLocatorScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/** Store locator: logged in from the start, the help tab (deep link help) and its "locate us" card open the store locator, which lists the backend's stores. */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun locateUsCardListsTheStores() = rule.loggedIn("03001234567", "https://deeplinks.example/help") {
        rule.idleUntil { rule.onAllNodesWithText("Store locator").fetchSemanticsNodes().isNotEmpty() }
        // The link's tab navigation settles (the bar's selection sync and indicator animation) before the card is tapped.
        val shown = System.currentTimeMillis()
        rule.idleUntil { System.currentTimeMillis() - shown > 2_000 }
        rule.onNodeWithText("Store locator").performClick()
        rule.idleUntil { currentRoute() == StoreLocatorScreen.instance.route.route }
        rule.idleUntil { rule.onAllNodesWithText("Karachi Customer Service Centre", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
