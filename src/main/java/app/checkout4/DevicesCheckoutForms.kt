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
import app.actions5.PersonalDetailsContent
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

// The device checkout's detail form (devices_checkout_detail_form): a written frame (its screen, shared.DeviceCheckoutDetailFormContent,
// is declared nowhere) around the first commit's PersonalDetailsContent (kind 1: the four steps' row, then its list: the name
// and contact number are its ValidatedFieldItem, the e-mail and CNIC rows written; the fields write the checkout data through
// its FieldUpdateHandler), with the bars as step 2's. Next opens step 2 (city and address, DevicesConnectionCheckoutDetailForm
// below), whose Next opens the order summary (PlaceOrderScreen). The success screen (place_order_success_screen,
// shared.PlaceOrderSuccessScreenContent declared nowhere) is written around the first commit's OrderSuccessContent bars:
// the placed order's id; its Next opens my orders.

@Composable
fun DevicesCheckoutDetailForm() {
    val strings = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val labels = strings.value
    val viewModel = koinViewModel<CheckoutViewModel>()
    val data = viewModel.checkout.collectAsState().value
    val flags = viewModel.validationState.collectAsState().value
    Scaffold(
        topBar = { CheckoutToolbar(viewModel, viewModel.cartList.value?.items?.size, labels) },
        bottomBar = {
            ButtonHelper(Modifier.fillMaxWidth().padding(10.dp).testTag("checkoutNext"), labels.getLabel("COMMON_SCREEN_btn_next")) {
                viewModel.navigateTo(HomeGraph.DevicesConnectionCheckoutDetailFormRoute.route.getRouteForNavigation())
            }
        },
        containerColor = Color.White,
    ) { padding ->
        PersonalDetailsContent(data.cnic, data.name, labels.getLabel("CHECKOUT_SCREEN_txt_enter_your_name"), data.contactNumber,
            labels.getLabel("RECHARGE_SCREEN_lbl_number_place_holder"), data.email, labels.getLabel("SHOP_CONNECTION_SCREEN_txt_email_placeholder"),
            labels.getLabel("SHOP_CONNECTION_SCREEN_txt_cnic_placeholder"), strings, viewModel, data, flags, flags, true, true, true)(padding, currentComposer, 0)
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
