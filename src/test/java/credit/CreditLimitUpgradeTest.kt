package credit

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.screens3.CreditLimit
import app.screens3.UpgradeCreditLimit
import app.screens3.WebViewScreen
import launch.GatewayBrowser
import launch.idleUntil
import launch.loggedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * The credit limit upgrade: the credit limit screen's upgrade opens upgrade_credit_limit, whose form
 * (ProvisionSettings) takes the amount; ResetFormState pays it in the gateway web view as a CreditLimitIncrease, and
 * back from the gateway the screen shows the raised limit.
 */
@RunWith(RobolectricTestRunner::class)
class CreditLimitUpgradeTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After fun clear() {
        System.clearProperty("endpoint.paymentGateway")
        System.clearProperty("payment.gatewayUrl")
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun upgradePaidInTheGatewayRaisesTheLimit() {
        System.setProperty("endpoint.paymentGateway", "payment/gateway")
        rule.loggedIn("03001234735", "https://deeplinks.example/provision_settings", { System.setProperty("payment.gatewayUrl", it.url() + "payment/gateway") }) {
            rule.idleUntil { rule.onAllNodesWithTag("provision_option_creditlmit").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("provision_option_creditlmit").performClick()
            rule.idleUntil { currentRoute() == CreditLimit.instance.route.route && shown("Rs. 3000") }
            rule.onNodeWithTag("creditLimitUpgrade").performClick()
            rule.idleUntil { currentRoute() == UpgradeCreditLimit.instance.route.route && shown("Rs. 3000") }
            rule.onNode(hasSetTextAction()).performTextInput("2000")
            rule.onNodeWithTag("upgradeCreditLimitPay").performClick()
            rule.idleUntil { currentRoute() == WebViewScreen.instance.route.route }
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
            rule.idleUntil { GatewayBrowser.webView(activity.window.decorView)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadDataWithBaseURL } != null }
            val answer = GatewayBrowser.pay(activity.window.decorView, "4111111111111111", "12/30", "123")
            assertTrue(answer, answer.contains("resCode=200"))
            rule.idleUntil { currentRoute() == UpgradeCreditLimit.instance.route.route && shown("Rs. 5000") }
        }
    }
}
