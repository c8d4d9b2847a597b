package subscribe

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.screens3.WebViewScreen
import launch.GatewayBrowser
import launch.idleUntil
import launch.loggedIn
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Subscribe an offer by card: the offer's Subscribe opens the first commit's chooser (renderPaymentResult); with
 * the card picked, Subscribe checks the number and hands the offer's form to the card page (web_view_screen), whose
 * resCode=200 answer brings the chooser back: the offer is subscribed at the backend and the first commit's receipt
 * (SubscribeOfferScreen) shows the gateway's transaction id.
 */
@RunWith(RobolectricTestRunner::class)
class CardSubscribeTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234571"

    @After fun clear() {
        System.clearProperty("endpoint.paymentGateway")
        System.clearProperty("payment.gatewayUrl")
    }

    @Test
    fun aCardPaymentOnTheGatewaySubscribesTheOffer() {
        System.setProperty("endpoint.paymentGateway", "payment/gateway")
        rule.loggedIn(msisdn, "https://deeplinks.example/packages", { System.setProperty("payment.gatewayUrl", it.url() + "payment/gateway") }) { stub ->
            rule.idleUntil { rule.onAllNodes(hasTestTag("offerSubscribe")).fetchSemanticsNodes().isNotEmpty() }
            // The second card: the first is a recommended (Unica) offer, which is not offered the card.
            rule.onAllNodesWithTag("offerSubscribe")[1].performClick()
            rule.idleUntil { rule.onAllNodes(hasTestTag("method_CreditCard")).fetchSemanticsNodes().isNotEmpty() }
            val offer = get<app.api.Api>(app.api.Api::class.java).selectedOffer()!!.id!!
            rule.onNodeWithTag("method_CreditCard").performClick()
            rule.onNodeWithTag("subscribeNumber").performTextReplacement(msisdn)
            rule.onNodeWithTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe").performClick()
            rule.idleUntil { currentRoute() == WebViewScreen.instance.route.route }
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
            rule.idleUntil { GatewayBrowser.webView(activity.window.decorView)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadDataWithBaseURL } != null }
            val answer = GatewayBrowser.pay(activity.window.decorView, "4111111111111111", "12/30", "123")
            assertTrue(answer, answer.contains("resCode=200"))
            rule.idleUntil { currentRoute() != WebViewScreen.instance.route.route }
            assertNotNull(stub.store().subscription(msisdn, offer))
            rule.idleUntil { rule.onAllNodesWithText(answer.substringAfter("transId=").substringBefore("&")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
