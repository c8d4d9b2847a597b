package recharge

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isDialog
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * A card the gateway refuses: an expired card answers resCode=0001 with the gateway's message, which
 * the web view shows in its result dialog; the dialog's button (ResultDialogAction, not a success) goes back to the
 * recharge screen.
 */
@RunWith(RobolectricTestRunner::class)
class RefusedCardRechargeTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After fun clear() {
        System.clearProperty("endpoint.paymentGateway")
        System.clearProperty("payment.gatewayUrl")
    }

    @Test
    fun refusedCardShowsTheGatewaysMessage() {
        System.setProperty("endpoint.paymentGateway", "payment/gateway")
        rule.loggedIn("03001234556", "https://deeplinks.example/recharge", { System.setProperty("payment.gatewayUrl", it.url() + "payment/gateway") }) {
            rule.idleUntil { rule.onAllNodes(hasTestTag("amount_500")).fetchSemanticsNodes().isNotEmpty() }
            val recharge = currentRoute()
            rule.onNodeWithTag("amount_500").performClick()
            rule.onNodeWithTag("method_CreditCard").performClick()
            rule.onNodeWithContentDescription("RECHARGE_SCREEN_btn_recharge").performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { currentRoute() == WebViewScreen.instance.route.route }
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
            rule.idleUntil { GatewayBrowser.webView(activity.window.decorView)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadDataWithBaseURL } != null }
            val answer = GatewayBrowser.pay(activity.window.decorView, "4111111111111111", "01/20", "123")
            assertTrue(answer, answer.contains("resCode=0001"))
            rule.idleUntil { rule.onAllNodesWithText("The card has expired.").fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasClickAction() and hasAnyAncestor(isDialog())).performClick()
            rule.idleUntil { currentRoute() == recharge && rule.onAllNodesWithText("The card has expired.").fetchSemanticsNodes().isEmpty() }
        }
    }
}
