package support

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Store locator on the first commit's search row: the first network's button hides that network's stores. */
@RunWith(RobolectricTestRunner::class)
class StoreNetworkButtonsTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun firstNetworkButtonHidesItsStores() = rule.loggedIn("03001234567", "https://deeplinks.example/storelocator") {
        rule.idleUntil { shown("Karachi Customer Service Centre") }
        rule.onNodeWithContentDescription("brand_alpha").performClick()
        // Karachi's centre is the first network's (CarrierA); Lahore's, the second's, stays.
        rule.idleUntil { !shown("Karachi Customer Service Centre") }
        rule.idleUntil { shown("Lahore Customer Service Centre") }
    }
}
