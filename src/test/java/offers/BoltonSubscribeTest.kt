package offers

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.screens3.SpeedBoltonDetailsScreen
import launch.idleUntil
import launch.loggedIn
import notification.NotificationData
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * A speed bolt-on: the app opened from a notification whose link names the bolt-on (UserActivity keeps the
 * intent's "identifier"; NotificationLink → vas_list_screen → FetchSpecificOfferAction) shows it on
 * speed_bolton_detail_screen after a fixed-line log-in; Subscribe asks to confirm (BiometricSheetContent, mode 1) and Yes
 * buys it (AddRequestFlow, BoltonSubscribeFlow's subUnSub), which the backend records; its answer shows.
 */
@RunWith(RobolectricTestRunner::class)
class BoltonSubscribeTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val account = "0421234567"

    @Test
    fun boltonIsShownAndBought() {
        NotificationData.identifier = "otherScreen=vas_list_screen/identifier=offer_701/title=Speed Boost/network::PTCL"
        rule.loggedIn(account) { stub ->
            rule.idleUntil { currentRoute() == SpeedBoltonDetailsScreen.instance.route.route && rule.onAllNodesWithText("Speed Boost 50 Mbps").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("vasSubscribe").performClick()
            rule.idleUntil { runCatching { rule.onNodeWithContentDescription("Yes").assertExists() }.isSuccess }
            rule.onNodeWithContentDescription("Yes").performClick()
            rule.idleUntil { stub.store().subscription(account, "701") != null && rule.onAllNodesWithTag("vasResult").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
