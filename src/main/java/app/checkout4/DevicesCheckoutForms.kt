package app.checkout4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.screens2.CheckoutToolbar
import app.checkout3.OrderSuccessContent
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
// written layouts: their bodies shared.DeviceCheckoutDetailFormContent and shared.PlaceOrderSuccessScreenContent are
// declared nowhere; the success screen's top bar and next-button section are the first commit's
// app/checkout3/OrderSuccessContent.java around the written order id. The form's rows are the first commit's where a file holds them: the
// name and contact number are its ValidatedFieldItem (kinds 0 and 1), and the fields write the checkout data through its
// FieldUpdateHandler (kinds 0, 3, 1, 2: name, contact number, CNIC, e-mail; CheckoutViewModel.setCheckoutState,
// as the first commit's order reads them); the e-mail and CNIC rows are written. Next opens step 2 (city and address,
// DevicesConnectionCheckoutDetailForm below), whose Next opens the order summary (PlaceOrderScreen); the success screen shows the placed order's id, and its Next opens my orders.

@Composable
fun DevicesCheckoutDetailForm() {
    val strings = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val labels = strings.value
    val viewModel = koinViewModel<CheckoutViewModel>()
    val data = viewModel.checkout.collectAsState().value
    val flags = viewModel.validationState.collectAsState().value
    // A handler copies the data it is built with: the written rows build theirs at each edit, from the data then.
    fun handler(kind: Int): (Any?) -> Unit = { FieldUpdateHandler(viewModel, viewModel.checkout.value, viewModel.validationState.value, kind)(it) }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = AppHelpers.scaledDp(17))) {
        item { AppText(labels.getLabel("CHECKOUT_SCREEN_lbl_personal_details"), MaterialTheme.typography.headlineMedium) }
        item { ValidatedFieldItem(true, data.name, viewModel, data, flags, labels.getLabel("CHECKOUT_SCREEN_txt_enter_your_name"), strings, 0)(this) }
        item { ValidatedFieldItem(true, data.contactNumber, viewModel, data, flags, labels.getLabel("RECHARGE_SCREEN_lbl_number_place_holder"), strings, 1)(this) }
        item {
            AppText(labels.getLabel("CHECKOUT_SCREEN_lbl_email_optional"), MaterialTheme.typography.bodyMedium)
            AppTextField(Modifier.fillMaxWidth().testTag("checkoutEmail"), value = data.email,
                placeholder = labels.getLabel("SHOP_CONNECTION_SCREEN_txt_email_placeholder"), onValueChange = handler(2))
        }
        item {
            AppText(labels.getLabel("COMMON_SCREEN_lbl_cnic"), MaterialTheme.typography.bodyMedium)
            AppTextField(Modifier.fillMaxWidth().testTag("checkoutCnic"), value = data.cnic.text,
                placeholder = labels.getLabel("SHOP_CONNECTION_SCREEN_txt_cnic_placeholder"), keyboardType = KeyboardType.Number,
                onValueChange = { handler(1)(TextFieldValue(it)) })
        }
        item {
            ButtonHelper(Modifier.fillMaxWidth().testTag("checkoutNext"), labels.getLabel("COMMON_SCREEN_btn_next")) {
                viewModel.navigateTo(HomeGraph.DevicesConnectionCheckoutDetailFormRoute.route.getRouteForNavigation())
            }
        }
    }
}

/**
 * devices_connection_checkout_detail_form (step 2, "connection details"): a written frame (no file holds this screen;
 * RouteComposable 3's AppHelpers.DeliveryAddressScreen is in no file) around the first commit's CheckoutStepTwoContent
 * (its Scaffold content: the city dropdown offers CheckoutViewModel.checkoutCities, the fields write through
 * FieldUpdateHandler 4/5) and its open effect CheckoutStepTwoLogger; the bars as PlaceOrderScreen's. Next opens the summary.
 */
@Composable
fun DevicesConnectionCheckoutDetailForm() {
    val strings = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val labels = strings.value
    val viewModel = koinViewModel<CheckoutViewModel>()
    val data = viewModel.checkout.collectAsState().value
    val flags = viewModel.validationState.collectAsState().value
    val cities = viewModel.checkoutCities.collectAsState().value
    LaunchedEffect(Unit) { viewModel.loadCheckoutCities(); CheckoutStepTwoLogger()(this) }
    Scaffold(
        topBar = { CheckoutToolbar(viewModel, viewModel.cartList.value?.items?.size, labels) },
        bottomBar = {
            ButtonHelper(Modifier.fillMaxWidth().padding(10.dp).testTag("checkoutConnectionNext"), labels.getLabel("COMMON_SCREEN_btn_next")) {
                viewModel.setCheckoutState(viewModel.checkout.value.copy(deliveryType = "Home Delivery"))
                viewModel.navigateTo(HomeGraph.DevicesCheckoutConformationFormRoute.route.getRouteForNavigation())
            }
        },
        containerColor = Color.White,
    ) { padding ->
        CheckoutStepTwoContent(labels.getLabel("CHECKOUT_SCREEN_lbl_delivery_address"), cities, viewModel, data, flags,
            data.selectedCity, flags.city, flags.address, data.deliveryAddress, strings)(padding, currentComposer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun PlaceOrderSuccessContent() {
    val strings = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val labels = strings.value
    val viewModel = koinViewModel<CheckoutViewModel>()
    val order = viewModel.placeOrderResult.collectAsState().value as PtclConnecitonCheckoutResponse?
    // The bars are the first commit's OrderSuccessContent: its top bar (mode 1: "order placed", back) and its Next
    // button's row (mode 0, NextButtonSection).
    Scaffold(
        topBar = { (OrderSuccessContent(viewModel, strings, 1) as (Composer, Int) -> Unit)(currentComposer, 0) },
        bottomBar = { (OrderSuccessContent(viewModel, strings, 0) as (Composer, Int) -> Unit)(currentComposer, 0) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(AppHelpers.scaledDp(17))) {
            AppText(labels.getLabel("ORDER_SUCCESS_SCREEN_lbl_order_id"), MaterialTheme.typography.bodyMedium)
            AppText(order?.orderId ?: "", MaterialTheme.typography.bodyMedium, Modifier.testTag("placedOrderId"))
        }
    }
}
