package app.checkout4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.checkout.model.DevicesCheckoutData
import app.screens2.ButtonHelper
import app.screens2.CheckoutToolbar
import spacing.AppUtils.VerticalGap
import spacing.VerticalSpacer
import app.sync.CheckoutViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Shows the order summary. The Place order button sends the order with the total computed here.
 */
@Composable
fun PlaceOrderScreen() {
    val labels: LocalizedLabels by inject(LocalizedLabels::class.java)
    val placeOrderContent = labels.getLabel("PLACE_ORDER_SCREEN_btn_place_order")
    val viewModel = koinViewModel<CheckoutViewModel>()

    val product = viewModel.checkout.collectAsState().value
    val deliveryCharges = product.deliveryCharges
    var amount = product.selectedOffer?.price
    // Device categories charge devicePrice instead of the offer price. The same rule appears in
    // OrderSummary and PriceUpdateCoroutine, so these must be changed together.
    if (product.category == "Telephone" || product.category == "handsets" || product.category == "wifiextenders") {
        amount = product.devicePrice
    }

    // adding accessory
    val totalAccessoryCharges = product.accessoryPrice

    // A missing or non-numeric part counts as 0.0. For example, delivery "150" plus device "25000"
    // with no accessory gives 25150.0.
    val totalAmountOfCartItems = ((deliveryCharges ?: "").toDoubleOrNull() ?: 0.0) +
            ((amount ?: "").toDoubleOrNull() ?: 0.0) +
            ((totalAccessoryCharges ?: "").toDoubleOrNull() ?: 0.0)

    // number of items in the cart
    val size = viewModel.cartList.value?.items?.size

    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
    }

    Scaffold(
        topBar = {
            CheckoutToolbar(viewModel, size, labels)
        },
        bottomBar = {
            ButtonHelper(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                btnText = placeOrderContent,
                onClick = {
                    coroutineScope.launch {
                        // Uses product and totalAmountOfCartItems as they stood at the last
                        // recomposition before the click.
                        PriceUpdateCoroutine(viewModel, product, totalAmountOfCartItems).invoke(this)
                    }
                }
            )
        },
        containerColor = Color.White,
        content = {
            OrderSummary(product)
        }
    )
}

@Composable
fun OrderSummary(
    checkoutDetails: DevicesCheckoutData
) {

    val context: LocalizedLabels by inject(LocalizedLabels::class.java)
    val checkoutViewModelState = koinViewModel<CheckoutViewModel>()

    val values = checkoutViewModelState.checkout.collectAsState().value
    val checkoutTime = values.email
    val checkoutDate = values.customerName
    val timeSlot = values.timeSlot
    val timeChargesOfDelivery = values.deliveryCharges
    var selectedTrackingNum = values.selectedOffer?.price
    // The category is read from checkoutDetails, while the prices come from the collected checkout
    // state.
    if (checkoutDetails.category == "Telephone" || checkoutDetails.category == "handsets" || checkoutDetails.category == "wifiextenders") {
        selectedTrackingNum = checkoutDetails.devicePrice
    }
    val accessory_name = values.accessoryName
    val accessory_price = values.accessoryPrice


    val deliveryChargesHeader = context.getLabel("DUPLICATE_SIM_SCREEN_lbl_delivery_charges")
    val totalAmount = context.getLabel("COMMON_SCREEN_lbl_total_amount")


    // This is the same sum as totalAmountOfCartItems, printed as a raw Double, so 25150 shows as
    // "25150.0".
    val totalAmountValue = (timeChargesOfDelivery?.toDoubleOrNull() ?: 0.0) +
            (selectedTrackingNum?.toDoubleOrNull()
                ?: 0.0) + (accessory_price?.toDoubleOrNull() ?: 0.0)

    Column {

        VerticalSpacer(height = 10)

        // customer details
        Card(
            colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
        ) {
            Text(text = checkoutDate.orEmpty())
            Text(text = checkoutTime.orEmpty())
        }
        VerticalGap(11)

        // price details
        Card(
            colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
        ) {
            // The accessory line appears only when it has a name. A missing price prints as empty.
            if (!accessory_name.isNullOrEmpty()) {
                Text(text = "$accessory_name: ${accessory_price.orEmpty()}")
            }
            Text(text = timeSlot.orEmpty())
            Text(text = "$deliveryChargesHeader: ${timeChargesOfDelivery.orEmpty()}")
            Text(text = selectedTrackingNum.orEmpty())
            Text(text = "$totalAmount: $totalAmountValue")
        }
        VerticalGap(10)
    }
}
