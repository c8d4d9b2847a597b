package shop

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * A new SIM's checkout, after NewSimTest's number: the SIM type's continue, the city (Lahore) with home delivery,
 * the customer, the summary's total (number + city delivery), the payment form (the first commit's renderCheckoutContent), pay: the order is placed (shop/order/place) with the
 * number as its product and its success screen shows its id.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class NewSimCheckoutTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun tap(tag: String) {
        rule.idleUntil { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aChosenNumberIsOrdered() {
        System.setProperty("endpoint.buySim", "3scale_shop/shop/sim/numbers")
        System.setProperty("endpoint.checkoutCities", "3scale_shop/shop/cities")
        rule.loggedIn("03001234629", "https://deeplinks.example/ufonesim") { stub ->
            val viewModel = get<CheckoutViewModel>(CheckoutViewModel::class.java)
            rule.idleUntil { viewModel.connectionResult.value.numbers.isNotEmpty() }
            val number = viewModel.connectionResult.value.numbers.first()
            tap("simNumber_" + number.msisdn)
            tap("simNumberContinue")
            tap("simTypeContinue")
            tap("checkoutCity")
            rule.idleUntil { rule.onAllNodesWithText("Lahore").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Lahore").performSemanticsAction(SemanticsActions.OnClick)
            tap("simDelivery_Home Delivery")
            rule.idleUntil { viewModel.mobileConnectDataState.value.deliveryType == "Home Delivery" }
            val data = viewModel.mobileConnectDataState.value
            assertEquals(number.msisdn, data.selectedNumber)
            tap("simCityNext")
            // The first commit's PersonalDetailsContent: its fields (no tags) found by their placeholders.
            val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
            val name = labels.getLabel("CHECKOUT_SCREEN_txt_enter_your_name")
            rule.idleUntil { rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(name).performTextInput("Ali Khan")
            rule.onNodeWithText(labels.getLabel("RECHARGE_SCREEN_lbl_number_place_holder")).performTextInput("03001234629")
            rule.onNodeWithText(labels.getLabel("SHOP_CONNECTION_SCREEN_txt_cnic_placeholder")).performTextInput("3520212345671")
            val address = labels.getLabel("CHECKOUT_SCREEN_lbl_enter_your_address")
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(address))
            rule.onNodeWithText(address).performTextInput("12 Mall Road")
            rule.idleUntil { viewModel.mobileConnectDataState.value.deliveryAddress == "12 Mall Road" }
            assertEquals("3520212345671", viewModel.mobileConnectDataState.value.cnic)
            tap("simDetailNext")
            val total = data.selectedNumberPrice.toFloat().toInt() + data.deliveryCharges.toFloat().toInt()
            rule.idleUntil { rule.onAllNodesWithText("Rs. $total").fetchSemanticsNodes().isNotEmpty() }
            tap("simConfirmNext")
            // The payment form is the first commit's renderCheckoutContent: its order summary (renderOrderSummary), the amount due.
            rule.idleUntil { rule.onAllNodesWithTag("simTotal").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("simTotal").assertTextEquals("Rs. $total")
            rule.onNodeWithText(labels.getLabel("CHECKOUT_SCREEN_lbl_your_order_summary")).assertExists()
            tap("simPay")
            rule.idleUntil { rule.onAllNodesWithTag("placedOrderId").fetchSemanticsNodes().isNotEmpty() }
            val order = ((stub.call("3scale_shop/shop/order/history", "{}", """{"primaryMsisdn":"03001234629"}""")["data"]
                as Map<String, Any?>)["list"] as List<Map<String, Any?>>).single()
            assertEquals(number.msisdn, (order["product"] as Map<String, Any?>)["productId"])
            assertEquals("$total", (order["product"] as Map<String, Any?>)["totalAmount"])
        }
    }
}
