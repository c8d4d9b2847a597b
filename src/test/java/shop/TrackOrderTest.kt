package shop

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.forms.loadingInProgress
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.language.LocalizedLabels
import com.telmetec.backendstub.Server
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Orders: an order placed in the replacement shows, with its status, in my orders (the shop's "my
 * orders" link on the shop screen, which the Shop tab opens: shop/order/history), and its tracking id typed there tracks it
 * (shop/order/trackById) on the trackId_order_screen.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class TrackOrderTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun placeOrder(stub: Server, msisdn: String): String =
        (stub.call("3scale_shop/shop/order/place",
            """{"fullName":"Ali Khan","contactNumber":"03001234599","cnic":"3520212345671","city":"Lahore","shippingAddress":"12 Mall Road","product":{"productId":"P1","productName":"Router","totalAmount":"5000"}}""",
            """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>)["orderTrackingId"] as String

    /**
     * My orders, through the shop's "my orders" link (its click action), once its start (texts, then the history with
     * the loader over the screen) has shown [trackingId]'s order.
     */
    private fun openMyOrders(trackingId: String) {
        rule.openShopTab()
        val myOrders = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("SHOP_1_BRIDAVEX_SCREEN_btn_my _orders")
        rule.idleUntil { rule.onAllNodesWithText(myOrders).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(myOrders).performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { rule.onAllNodesWithTag("orderStatus_$trackingId").fetchSemanticsNodes().isNotEmpty() && !loadingInProgress.value }
    }

    @Test
    fun myOrdersListsThePlacedOrder() = rule.loggedIn("03001234591") { stub ->
        val trackingId = placeOrder(stub, "03001234591")
        openMyOrders(trackingId)
        rule.onNodeWithTag("orderStatus_$trackingId").assertTextEquals("placed")
    }

    @Test
    fun trackingIdShowsTheOrdersStatus() = rule.loggedIn("03001234592") { stub ->
        val trackingId = placeOrder(stub, "03001234592")
        openMyOrders(trackingId)
        rule.onNodeWithTag("trackIdField").performTextInput(trackingId)
        rule.onNodeWithTag("trackIdButton").performClick()
        rule.idleUntil { rule.onAllNodesWithTag("trackedStatus_$trackingId").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("trackedStatus_$trackingId").assertTextEquals("placed")
    }
}
