package recharge

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.screens3.WebViewScreen
import launch.GatewayBrowser
import launch.idleUntil
import launch.loggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Recharge by card in the gateway web view, route payment: with the card method the Recharge button checks the
 * number, builds the gateway form and opens web_view_screen, whose web view loads it; paid on the gateway page, the
 * gateway's resCode=200 answer takes the app back to the recharge screen, the amount is on the number's balance and the
 * recharge receipt shows the gateway's transaction id and the amount.
 */
@RunWith(RobolectricTestRunner::class)
class CardRechargeTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After fun clear() {
        System.clearProperty("endpoint.paymentGateway")
        System.clearProperty("payment.gatewayUrl")
    }

    @Suppress("UNCHECKED_CAST")
    private fun balance(stub: com.telmetec.backendstub.Server, msisdn: String) =
        ((stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>)
            ["balanceDetails"] as Map<String, Any?>)["balance"].toString().toDouble()

    @Test
    fun cardPaymentOnTheGatewayRechargesTheNumber() {
        System.setProperty("endpoint.paymentGateway", "payment/gateway")
        rule.loggedIn("03001234556", "https://deeplinks.example/recharge", { System.setProperty("payment.gatewayUrl", it.url() + "payment/gateway") }) { stub ->
            rule.idleUntil { rule.onAllNodes(hasTestTag("amount_500")).fetchSemanticsNodes().isNotEmpty() }
            val before = balance(stub, "03001234556")
            rule.onNodeWithTag("amount_500").performClick()
            rule.onNodeWithTag("method_CreditCard").performClick()
            rule.onNodeWithContentDescription("RECHARGE_SCREEN_btn_recharge").performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { currentRoute() == WebViewScreen.instance.route.route }
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
            rule.idleUntil { GatewayBrowser.webView(activity.window.decorView)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadDataWithBaseURL } != null }
            val answer = GatewayBrowser.pay(activity.window.decorView, "4111111111111111", "12/30", "123")
            assertTrue(answer, answer.contains("resCode=200"))
            rule.idleUntil { currentRoute() != WebViewScreen.instance.route.route }
            assertEquals(before + 500, balance(stub, "03001234556"), 0.001)
            // The recharge screen shows its receipt (the first commit's PaymentSuccessContent) with the gateway's
            // transaction id and the amount paid.
            rule.idleUntil { rule.onAllNodesWithText(answer.substringAfter("transId=").substringBefore("&")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasText("Rs.500") and hasAnyAncestor(hasTestTag("rechargeReceipt"))).assertExists()
        }
    }
}
