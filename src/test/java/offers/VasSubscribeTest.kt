package offers

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.forms.snackbarText
import app.language.LocalizedLabels
import app.screens3.DeepLinkRouter
import app.screens3.SpeedBoltonDetailsScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * A value-added service: the agriculture link, after log-in, opens its service (FetchSpecificOfferAction)
 * on speed_bolton_detail_screen; Subscribe asks to confirm the charge (the first commit's BiometricSheetContent, mode 0)
 * and Yes subscribes it (SubscribeVasCoroutine, endpoint.subscribeVas), which the backend records; its answer shows, and a
 * second subscription shows the backend's refusal. The
 * subscriptions screen's VAS tab then lists it, and its Unsubscribe (UnsubscribeVasLambda) removes it.
 */
@RunWith(RobolectricTestRunner::class)
class VasSubscribeTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234572"

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun vasIsShownAndSubscribed() {
        System.setProperty("endpoint.subscribeVas", "3scale_offersservice/offers_service/vas/subscribe")
        rule.loggedIn(msisdn, "https://deeplinks.example/agriculture") { stub ->
            rule.idleUntil { currentRoute() == SpeedBoltonDetailsScreen.instance.route.route && shown("Bakhabar Kisaan") }
            rule.onNodeWithTag("vasSubscribe").performClick()
            val yes = KoinJavaComponent.get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("COMMON_SCREEN_btn_yes")
            rule.idleUntil { rule.onAllNodesWithTag("vasSubscribe").fetchSemanticsNodes().isNotEmpty() && runCatching { rule.onNodeWithContentDescription(yes).assertExists() }.isSuccess }
            rule.onNodeWithContentDescription(yes).performClick()
            rule.idleUntil { stub.store().subscription(msisdn, "agriculture") != null && rule.onAllNodesWithTag("vasResult").fetchSemanticsNodes().isNotEmpty() }
            // A second subscription is refused by the backend, and its answer is the message shown (VasResultHandler).
            rule.onNodeWithTag("vasSubscribe").performClick()
            rule.idleUntil { runCatching { rule.onNodeWithContentDescription(yes).assertExists() }.isSuccess }
            rule.onNodeWithContentDescription(yes).performClick()
            rule.idleUntil { snackbarText.value == "You are already subscribed to this service." }
            // The subscriptions screen's VAS tab (link subscriptionvas) lists it; Unsubscribe removes it (UnsubscribeVasLambda).
            rule.runOnIdle { DeepLinkRouter.navigate("subscriptionvas") }
            rule.idleUntil { shown("Bakhabar Kisaan") && shown("Unsubscribe") }
            rule.onNodeWithText("Unsubscribe").performClick()
            rule.idleUntil { stub.store().subscription(msisdn, "agriculture") == null && !shown("Bakhabar Kisaan") }
        }
    }
}
