package shop

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.language.LocalizedLabels
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The device checkout: the cart card's Checkout opens the detail form (the customer's name, contact number, e-mail and
 * CNIC, typed in that order), its Next step 2 (the city picked,
 * the address typed); they go to the order summary (the first commit's PlaceOrderScreen: device price plus delivery and accessory), whose Place order
 * places the order (shop/order/place, from the cart item) and opens its success screen; its Next opens my orders,
 * which lists the order as placed.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class DevicesCheckoutTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun cartCheckoutPlacesTheOrder() = System.setProperty("endpoint.checkoutCities", "3scale_shop/shop/cities").let { rule.loggedIn("03001234722") { stub ->
        val headers = """{"primaryMsisdn":"03001234722"}"""
        val device = ((stub.call("3scale_offersservice/offers_service/shop/getdevices", """{"identifier":""}""", "{}")["data"]
            as Map<String, Any?>)["offersListings"] as List<Map<String, Any?>>).flatMap { it["offers"] as List<Map<String, Any?>> }.last()
        stub.call("3scale_shop/shop/cart/add", """{"productId":"${device["id"]}","category":"handsets"}""", headers)
        val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
        fun click(label: String) {
            rule.idleUntil { rule.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(hasContentDescription(label) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        }
        rule.openShopTab()
        val viewAll = labels.getLabel("SHOP_SCREEN_btn_view_all")
        rule.idleUntil { rule.onAllNodesWithText(viewAll).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(viewAll).performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { rule.onAllNodesWithTag("cart").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("cart").performSemanticsAction(SemanticsActions.OnClick)
        click(labels.getLabel("SHOP_SCREEN_btn_checkout"))
        // The first commit's PersonalDetailsContent: the name and contact number are its field items (no tags): found by their placeholders.
        val name = labels.getLabel("CHECKOUT_SCREEN_txt_enter_your_name")
        rule.idleUntil { rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(name).performTextInput("Sara Ahmed")
        rule.onNodeWithText(labels.getLabel("RECHARGE_SCREEN_lbl_number_place_holder")).performTextInput("03019998884")
        val form = rule.onNode(hasScrollToNodeAction())
        form.performScrollToNode(hasTestTag("checkoutEmail"))
        rule.onNodeWithTag("checkoutEmail").performTextInput("sara@example.com")
        form.performScrollToNode(hasTestTag("checkoutCnic"))
        rule.onNodeWithTag("checkoutCnic").performTextInput("3520212345671")
        rule.onNodeWithTag("checkoutNext").performSemanticsAction(SemanticsActions.OnClick)
        // Step 2 (devices_connection_checkout_detail_form): the first commit's CheckoutStepTwoContent: the city picked
        // from the checkout's city list (its dropdown), the address found by its placeholder.
        rule.idleUntil { rule.onAllNodesWithTag("checkoutCity").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("checkoutCity").performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { rule.onAllNodesWithText("Lahore").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Lahore").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithTag("checkoutCity").assertTextContains("Lahore")
        rule.onNodeWithText(labels.getLabel("CHECKOUT_SCREEN_lbl_enter_your_address")).performTextInput("12 Mall Road")
        rule.onNodeWithTag("checkoutConnectionNext").performSemanticsAction(SemanticsActions.OnClick)
        val total = "${labels.getLabel("COMMON_SCREEN_lbl_total_amount")}: ${(device["price"] as String).toDouble()}"
        rule.idleUntil { rule.onAllNodesWithText(total).fetchSemanticsNodes().isNotEmpty() }
        click(labels.getLabel("PLACE_ORDER_SCREEN_btn_place_order"))
        rule.idleUntil { rule.onAllNodesWithTag("placedOrderId").fetchSemanticsNodes().isNotEmpty() }
        val order = ((stub.call("3scale_shop/shop/order/history", "{}", headers)["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>>).single()
        assertEquals(device["id"], (order["product"] as Map<String, Any?>)["productId"])
        // Each field keeps what was typed in the others: the order carries all four.
        assertEquals(mapOf("fullName" to "Sara Ahmed", "contactNumber" to "03019998884", "email" to "sara@example.com",
            "cnic" to "3520212345671"), order["customer"])
        rule.onNodeWithTag("placedOrderId").assertTextEquals(order["orderId"] as String)
        // The success screen's Next (the first commit's OrderSuccessContent / NextButtonSection) opens my orders.
        rule.onAllNodes(hasContentDescription("COMMON_SCREEN_btn_next") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { rule.onAllNodesWithTag("orderStatus_${order["orderTrackingId"]}").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("orderStatus_${order["orderTrackingId"]}").assertTextEquals("placed")
    } }
}
