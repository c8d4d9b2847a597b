package app.checkout4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.language.LocalizedLabels
import app.screens2.ButtonHelper
import app.screens2.ComposeScreens
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import components.AppText
import components.AppTextField
import org.koin.androidx.compose.koinViewModel
import shop.dto.PtclConnecitonCheckoutResponse
import work.space.superapp.presentation.routes.HomeGraph

// The device checkout's detail form (devices_checkout_detail_form) and its success screen (place_order_success_screen):
// stand-in layouts: their bodies shared.DeviceCheckoutDetailFormContent and shared.PlaceOrderSuccessScreenContent are
// declared nowhere; the success screen's top bar and next-button section are the first commit's
// app/checkout3/OrderSuccessContent.java (not built), and the form's first-commit parts (CheckoutStepTwoContent, ValidatedFieldItem, FieldUpdateHandler) are
// in files still out of the build (README "Files not in the build", G7). The form fills the customer and address of the checkout
// data (CheckoutViewModel.setCheckoutState, as the first commit's order reads them) and opens the order summary
// (PlaceOrderScreen); the success screen shows the placed order's id and opens my orders.

@Composable
fun DevicesCheckoutDetailForm() {
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java).value
    val viewModel = koinViewModel<CheckoutViewModel>()
    val data = viewModel.checkout.collectAsState().value
    val fields = listOf(
        Triple("checkoutName", "CHECKOUT_SCREEN_lbl_full_name", data.name),
        Triple("checkoutContact", "CHECKOUT_SCREEN_lbl_contact_detail", data.contactNumber),
        Triple("checkoutEmail", "CHECKOUT_SCREEN_lbl_email_optional", data.email),
        Triple("checkoutCnic", "COMMON_SCREEN_lbl_cnic", data.cnic.text),
        Triple("checkoutCity", "CHECKOUT_SCREEN_lbl_city", data.selectedCity),
        Triple("checkoutAddress", "CHECKOUT_SCREEN_lbl_address", data.deliveryAddress),
    )
    val values = remember { fields.map { mutableStateOf(it.third) } }
    Column(Modifier.fillMaxSize().padding(AppHelpers.scaledDp(17)).verticalScroll(rememberScrollState())) {
        AppText(labels.getLabel("CHECKOUT_SCREEN_lbl_personal_details"), MaterialTheme.typography.headlineMedium)
        fields.forEachIndexed { i, (tag, label, _) ->
            AppText(labels.getLabel(label), MaterialTheme.typography.bodyMedium)
            AppTextField(
                Modifier.fillMaxWidth().testTag(tag), value = values[i].value, placeholder = labels.getLabel(label),
                keyboardType = if (i == 1 || i == 3) KeyboardType.Number else KeyboardType.Text,
                onValueChange = { values[i].value = it },
            )
        }
        ButtonHelper(Modifier.fillMaxWidth().testTag("checkoutNext"), labels.getLabel("COMMON_SCREEN_btn_next")) {
            val (name, contact, email, cnic, city, address) = values.map { it.value.trim() }
            viewModel.setCheckoutState(
                viewModel.checkout.value.copy(
                    name = name, contactNumber = contact, email = email, cnic = TextFieldValue(cnic), selectedCity = city,
                    deliveryAddress = address, deliveryType = "Home Delivery",
                )
            )
            viewModel.navigateTo(HomeGraph.DevicesCheckoutConformationFormRoute.route.getRouteForNavigation())
        }
    }
}

private operator fun <T> List<T>.component6() = this[5]

@Composable
fun PlaceOrderSuccessContent() {
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java).value
    val viewModel = koinViewModel<CheckoutViewModel>()
    val order = viewModel.placeOrderResult.collectAsState().value as PtclConnecitonCheckoutResponse?
    Column(Modifier.fillMaxSize().padding(AppHelpers.scaledDp(17))) {
        AppText(labels.getLabel("ORDER_SUCCESS_SCREEN_lbl_order_placed"), MaterialTheme.typography.headlineMedium)
        AppText(labels.getLabel("ORDER_SUCCESS_SCREEN_lbl_order_id"), MaterialTheme.typography.bodyMedium)
        AppText(order?.orderId ?: "", MaterialTheme.typography.bodyMedium, Modifier.testTag("placedOrderId"))
        ButtonHelper(Modifier.fillMaxWidth().testTag("trackOrder"), labels.getLabel("COMMON_SCREEN_btn_track_order")) {
            viewModel.navigateTo(app.shop.trackOrderRoute.path)
        }
    }
}
