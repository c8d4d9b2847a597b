package subscriptions

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.language.LocalizedLabels
import app.screens3.SpeedBoltonDetailsScreen
import app.screens3.VasScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * VAS main screen: the vas deep link opens vas_screen (the first commit's showVasMainScreen), titled by its
 * top bar, listing the services of the VAS page's carousels; a tap on a value-added service opens its offer
 * (speed_bolton_detail_screen), whose Subscribe and Yes subscribe it on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class VasScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun aServiceIsListedAndSubscribed() {
        System.setProperty("endpoint.subscribeVas", "3scale_offersservice/offers_service/vas/subscribe")
        rule.loggedIn("03004455261", "https://deeplinks.example/vas") { stub ->
            rule.idleUntil { currentRoute() == VasScreen.instance.route.route }
            val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
            rule.idleUntil { rule.onAllNodesWithText(labels.getLabel("VAS_BRIDAVEX_SCREEN_lbl_vas")).fetchSemanticsNodes().isNotEmpty() }
            // The services come after the promotions and the games: scrolled to.
            rule.idleUntil { rule.onAllNodesWithText("Cricket Run").fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Cricket Alerts"))
            rule.onAllNodesWithText("Cricket Alerts").onFirst().performClick()
            rule.idleUntil { currentRoute() == SpeedBoltonDetailsScreen.instance.route.route && rule.onAllNodesWithTag("vasSubscribe").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("vasSubscribe").performClick()
            val yes = labels.getLabel("COMMON_SCREEN_btn_yes")
            rule.idleUntil { runCatching { rule.onNodeWithContentDescription(yes).assertExists() }.isSuccess }
            rule.onNodeWithContentDescription(yes).performClick()
            rule.idleUntil { stub.store().subscription("03004455261", "502") != null }
        }
    }
}
