package subscriptions

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.language.LocalizedLabels
import app.screens3.SpeedBoltonDetailsScreen
import app.screens3.SpeedBoltonListingScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Speed bolt-ons: the link speed_bolton_listing_screen opens the first commit's BoltonListingScreen, listing the
 * fixed-line number's bolt-ons; a tap opens one (speed_bolton_detail_screen), Subscribe and Yes buy it (subUnSub), and
 * the same again cancels it.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedBoltonTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val account = "0421234567"

    @Test
    fun boltonIsListedBoughtAndCancelled() {
        rule.loggedIn(account, "https://deeplinks.example/speed_bolton_listing_screen") { stub ->
            rule.idleUntil { currentRoute() == SpeedBoltonListingScreen.instance.route.route && rule.onAllNodesWithText("Extra 100 GB").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Speed Boost 50 Mbps").performClick()
            rule.idleUntil { currentRoute() == SpeedBoltonDetailsScreen.instance.route.route }
            val yes = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("COMMON_SCREEN_btn_yes")
            for (bought in listOf(true, false)) {
                // The second Subscribe may come while the first sheet is still leaving: clicked until the sheet shows.
                rule.idleUntil { rule.onAllNodesWithContentDescription(yes).fetchSemanticsNodes().isNotEmpty().also { if (!it) rule.onNodeWithTag("vasSubscribe").performClick() } }
                rule.onNodeWithContentDescription(yes).performClick()
                rule.idleUntil { (stub.store().subscription(account, "701") != null) == bought }
            }
        }
    }
}
