package subscribe

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import app.screens3.MYOBMainScreen
import com.telmetec.backendstub.Server
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Make your own bundle: the myob deep link, after log-in, opens myob_main_screen with the myobBundleMapping
 * choices on the first commit's sliders (UsageCardsContent, renderUsageItem); the picked validity, data and SMS go
 * to the subscribe screen (Next), whose Subscribe sends subscribeMyob:
 * the backend charges the bundle, at the price the price request (offerLoader, endpoint.myobPrice) showed.
 */
@RunWith(RobolectricTestRunner::class)
class MyobScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234574"

    private fun sliders() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
    private fun slide(row: Int, to: Float) = sliders()[row].performSemanticsAction(SemanticsActions.SetProgress) { it(to) }
    private fun tap(tag: String) = rule.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick)

    @Suppress("UNCHECKED_CAST")
    private fun balance(stub: Server): Double {
        val data = stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>
        return (data["balanceDetails"] as Map<String, Any?>)["balance"].toString().toDouble()
    }

    @Test
    fun madeBundleIsSubscribed() {
        System.setProperty("endpoint.myobPrice", "3scale_offersservice/offers_service/myobPrice")
        rule.loggedIn(msisdn, "https://deeplinks.example/myob") { stub -> madeBundleIsPricedAndSubscribed(stub) }
    }

    private fun madeBundleIsPricedAndSubscribed(stub: Server) {
        rule.idleUntil { currentRoute() == MYOBMainScreen.instance.route.route }
        // The first commit's rows, one slider each: validity, on-net, off-net, SMS, data, social.
        rule.idleUntil { sliders().fetchSemanticsNodes().size == 6 }
        slide(0, 0.5f) // validity 1, 7, 30: 7 days
        slide(4, 1f / 3) // data 512, 1024, 5120, 10240: 1024 MB
        slide(3, 0.5f) // SMS 100, 500, 1000: 500
        // The price request (offerLoader) prices the picks as subscribeMyob charges them, and the subscribe screen shows it.
        rule.idleUntil { rule.onAllNodesWithText("Rs.55").fetchSemanticsNodes().isNotEmpty() }
        tap("myobNext")
        rule.idleUntil { rule.onAllNodesWithTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("subscribeOfferPrice").assertTextEquals("Rs.55")
        val before = balance(stub)
        tap("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe")
        rule.idleUntil { balance(stub) < before }
        // 1024 MB at 30 per GB and 500 SMS at 0.05 for a week: Rs. 55.
        assertEquals(before - 55, balance(stub), 0.001)
    }
}
