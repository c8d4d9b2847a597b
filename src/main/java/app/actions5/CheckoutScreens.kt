/*
 * Builds two checkout composables from the same CheckoutViewModel state: a Scaffold page with a
 * toolbar, a pay bar and a body, and an order-summary column of delivery and price cards. Both
 * parse price strings from the state into whole rupees and add them the same way, so the total
 * handed to the pay bar equals the total the summary shows for home delivery. Labels are looked up
 * by key on an injected LocalizedLabels, and each composable resolves the view model through Koin.
 */
package app.actions5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.analytics4.AnalyticsTracker
import app.screens2.CheckoutToolbar
import components.AppText
import app.delivery.DeliveryInformationCard
import app.language.LocalizedLabels
import app.payment.ui3.ScreenLambda
import app.screens2.ComposeScreens
import app.screens3.CarrierPaymentForm
import spacing.HorizontalSpace
import spacing.AppSpacer as Space
import spacing.VerticalSpace
import app.sync.CheckoutViewModel
import app.theme.ColorTokens
import app.util4.sdpToDp
import org.koin.androidx.compose.koinViewModel
import shop.dto.CartListResponse

/**
 * Route name of the CarrierPaymentForm singleton, evaluated once when this file's top-level
 * properties are first initialised.
 */
val defaultTag = CarrierPaymentForm.instance.route.routeName()

/**
 * Assembles the payment step page: the toolbar gets the cart item count, the bottom bar gets the
 * pay label, a coroutine scope tied to this composition, the state and both computed amounts, and
 * the body renders ScreenLambda.
 */
@Composable
fun renderCheckoutContent() {
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val payLabel = labels.value.getLabel("CHECKOUT_SCREEN_btn_pay_to_proceed")
    val scope = rememberCoroutineScope()
    val viewModel: CheckoutViewModel = koinViewModel()
    // Snapshot of the checkout data read during composition; every figure below is derived from
    // it.
    val state = viewModel.mobileConnectDataState.value
    val deliveryType = state.deliveryType
    // Prices are held as strings; toFloatOrNull then toInt truncates, so "199.99" becomes 199, and
    // blank or non-numeric text becomes 0.
    val discount = state.selectedNumberPrice.toFloatOrNull()?.toInt() ?: 0
    val shipping = state.selectedOfferPrice.toFloatOrNull()?.toInt() ?: 0
    val couponDiscountStr = state.selectedCityList?.deliveryCharges
    // Kept nullable here and defaulted to 0 only when it is summed into total below.
    val couponDiscount = couponDiscountStr?.toFloatOrNull()?.toInt()

    // Keyed on Unit, so the screen view is tracked once when this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreenView("Checkout Step Three Screen")
    }

    val subtotal = discount + shipping
    // Worked example: selectedNumberPrice "300", selectedOfferPrice "500" and deliveryCharges
    // "150" give subtotal 800 and total 950, and the pay bar receives both whatever the delivery
    // type.
    val total = (couponDiscount ?: 0) + subtotal
    // Null until the cart and its item list are present, and that null is handed to the toolbar as
    // is.
    val itemCount = viewModel.cartList.value?.items?.size

    Scaffold(
        topBar = {
            CheckoutToolbar(viewModel, itemCount, labels.value)
        },
        bottomBar = {
            PaymentScreenLambda(payLabel, scope, viewModel, state, deliveryType, total, subtotal)
        },
        containerColor = Color.White
    ) {
        ScreenLambda(labels)
    }
}

/**
 * Shows the delivery information card, then an order summary card with the number price, an
 * optional package row, a delivery charge row for home delivery and the total.
 */
@Composable
fun renderOrderSummary() {
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val deliveryLabel = labels.value.getLabel("DUPLICATE_SIM_SCREEN_lbl_delivery_charges")
    val totalLabel = labels.value.getLabel("COMMON_SCREEN_lbl_total_amount")

    val viewModel: CheckoutViewModel = koinViewModel()
    val state = viewModel.mobileConnectDataState.value

    val name = state.name
    val phone = state.contactNumber
    val address = state.deliveryAddress
    val cnic = state.cnic
    val deliveryType = state.deliveryType
    val deliveryCharges = state.deliveryCharges
    val packagePrice = state.selectedOfferName
    val discountPrice = state.selectedOfferPrice
    val simProductPrice = state.selectedNumber
    val couponAmount = state.selectedNumberPrice
    val couponDiscount = state.selectedCityList?.deliveryCharges

    val discountValue = discountPrice.toFloatOrNull()?.toInt() ?: 0
    val couponValue = couponAmount.toFloatOrNull()?.toInt() ?: 0
    // Uses the same truncating parse as the pay screen, so a missing city list or charge string
    // counts as 0.
    val chargeValue = couponDiscount?.toFloatOrNull()?.toInt() ?: 0
    val subtotal = discountValue + couponValue
    // Example: offer price "500", number price "300" and charge "150" give subtotal 800 and
    // totalPrice 950.
    val totalPrice = subtotal + chargeValue

    Column {
        Space(height = 10)
        Card(colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)) {
            DeliveryInformationCard(name, phone, deliveryCharges, viewModel, labels, address, cnic)
        }
        VerticalSpace(11)
        Card(colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)) {
            Column(Modifier.padding(horizontal = 17.sdpToDp(), vertical = 15.sdpToDp())) {
                AppText(
                    text = labels.value.getLabel("CHECKOUT_SCREEN_lbl_your_order_summary"),
                    style = MaterialTheme.typography.headlineMedium,
                    textAlign = TextAlign.Start
                )
                VerticalSpace(23)
                Row(Modifier.fillMaxWidth()) {
                    AppText(
                        text = simProductPrice,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.weight(1f),
                        color = ColorTokens.textSecondary,
                        textAlign = TextAlign.Start
                    )
                    HorizontalSpace(5)
                    AppText(
                        text = "Rs. $couponAmount",
                        style = MaterialTheme.typography.bodyMedium,
                        color = ColorTokens.textSecondary
                    )
                }
                Space(height = 14)
                HorizontalDivider(color = ColorTokens.divider)
                Space(height = 10)
                // The package row and its divider appear only when an offer price string is
                // present.
                if (discountPrice.isNotEmpty()) {
                    Row(Modifier.fillMaxWidth()) {
                        AppText(
                            text = packagePrice,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.weight(1f),
                            color = ColorTokens.textSecondary,
                            textAlign = TextAlign.Start
                        )
                        HorizontalSpace(5)
                        AppText(
                            text = "Rs. $discountPrice",
                            style = MaterialTheme.typography.bodyMedium,
                            color = ColorTokens.textSecondary
                        )
                    }
                    Space(height = 14)
                    HorizontalDivider(color = ColorTokens.divider)
                    Space(height = 10)
                }
                // Delivery charges only apply to home delivery
                if (deliveryType == "Home Delivery") {
                    Row(Modifier.fillMaxWidth()) {
                        AppText(
                            text = deliveryLabel,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.weight(1f),
                            color = ColorTokens.textSecondary,
                            textAlign = TextAlign.Start
                        )
                        HorizontalSpace(5)
                        AppText(
                            text = "Rs. ${couponDiscount ?: "0"}",
                            style = MaterialTheme.typography.bodyMedium,
                            color = ColorTokens.textSecondary
                        )
                    }
                    VerticalSpace(10)
                    HorizontalDivider(color = ColorTokens.divider)
                }
                VerticalSpace(18)
                Row(Modifier.fillMaxWidth()) {
                    AppText(
                        text = totalLabel,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.weight(1f),
                        color = ColorTokens.textPrimary,
                        textAlign = TextAlign.Start
                    )
                    HorizontalSpace(10)
                    AppText(
                        text = "Rs. ${if (deliveryType == "Home Delivery") totalPrice else subtotal}",
                        style = MaterialTheme.typography.headlineMedium,
                        color = ColorTokens.textPrimary
                    )
                }
                VerticalSpace(10)
                HorizontalDivider(color = ColorTokens.divider)
            }
        }
        VerticalSpace(10)
    }
}
