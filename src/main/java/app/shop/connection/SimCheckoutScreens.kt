package app.shop.connection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import app.cart.ProductData
import app.actions5.PersonalDetailsContent
import app.checkout.model.BridavexConnectionCheckoutData
import app.dashboard.FamilyService
import app.language.LocalizedLabels
import app.leads.PtclConnctionCheckoutModel
import app.screens2.ButtonHelper
import app.screens2.ComposeScreens
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import components.AppText
import components.AppTextField
import design.Dropdowns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.compose.koinViewModel
import shop.dto.BridavexCheckOutCityListItemResponse
import shop.dto.CheckOutCityListResponse
import work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.choose_sim.SelectTypeOfSim

// The new SIM's checkout after its number: written layouts. The first commit's bodies of these steps are declared
// nowhere (its forwarders under bridavex_connection/checkout call o.BridavexCheckoutCityFormUiKt.cityFormLambda,
// common.UfoneCheckoutLambdas.bridavexCheckoutDetailContent, common.UfonePaymentLambdas.bridavexPaymentContent) or are
// unbuilt (app/actions5: NameAndPhoneFields, CnicAndAddressFields). The payment form is the first commit's
// renderCheckoutContent (app/actions5/CheckoutScreens.kt); its pay bar places the order with placeSimOrder. They keep the first commit's parts where built: the SIM checkout's data
// (CheckoutViewModel.mobileConnectDataState, saveMobileConnectData), the checkout's city list and dropdown
// (loadCheckoutCities, Dropdowns.cityDropdown with its LabelComposable/StateReset), the delivery options
// (loadDeliveryOptions, setDeliveryOption) and the order (ApiService.placeOrder, shop/order/place).

private fun CheckoutViewModel.update(change: (BridavexConnectionCheckoutData) -> BridavexConnectionCheckoutData) =
    saveMobileConnectData(change(mobileConnectDataState.value))

/** The amount due: the number's price, the package's and, for home delivery, the city's delivery charges. */
private fun BridavexConnectionCheckoutData.total(): Int {
    fun amount(text: String?) = text?.toFloatOrNull()?.toInt() ?: 0
    val delivery = if (deliveryType == "Home Delivery") amount(deliveryCharges) else 0
    return amount(selectedNumberPrice) + amount(selectedOfferPrice) + delivery
}

@Composable
private fun Step(title: String, next: String, nextTag: String, onNext: () -> Unit, content: @Composable () -> Unit) =
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(AppHelpers.scaledDp(17))) {
        AppText(title, MaterialTheme.typography.headlineMedium)
        content()
        ButtonHelper(Modifier.fillMaxWidth().testTag(nextTag), next, onNext)
    }

/** choose_sim_screen: the first commit's SIM type tiles; continue keeps the chosen number in the checkout's data. */
@Composable
fun SimTypeStep() {
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java).value
    val viewModel = koinViewModel<CheckoutViewModel>()
    Column(Modifier.fillMaxSize()) {
        SelectTypeOfSim()
        ButtonHelper(Modifier.fillMaxWidth().padding(AppHelpers.scaledDp(17)).testTag("simTypeContinue"),
            labels.getLabel("COMMON_SCREEN_btn_continue")) {
            val chosen = viewModel.connectionForm.value
            viewModel.update { it.copy(selectedNumber = chosen.number, selectedNumberPrice = chosen.price, selectedOfferCategory = chosen.category) }
            viewModel.navigateTo(app.shop.simCheckOutCityListRoute.path)
        }
    }
}

/** bridavex_checkout_city_list_form: the city (the checkout's city list) and the delivery option. */
@Composable
fun SimCheckoutCityForm() {
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java).value
    val viewModel = koinViewModel<CheckoutViewModel>()
    val data = viewModel.mobileConnectDataState.value
    val cities = viewModel.checkoutCities.collectAsState().value as CheckOutCityListResponse?
    val options = viewModel.deliveryOptionsFlow.collectAsState().value
    LaunchedEffect(Unit) {
        viewModel.loadCheckoutCities()
        if (viewModel.deliveryOptionsState.value.isEmpty()) viewModel.loadDeliveryOptions()
    }
    Step(labels.getLabel("CHECKOUT_SCREEN_lbl_select_city"), labels.getLabel("COMMON_SCREEN_btn_next"), "simCityNext",
        { viewModel.navigateTo(app.shop.simCheckOutDetailRoute.path) }) {
        Dropdowns.cityDropdown(0, currentComposer, data.selectedCity, cities?.listing, { city: Any? ->
            val picked = city as BridavexCheckOutCityListItemResponse
            viewModel.update { it.copy(selectedCity = picked.city.orEmpty(), selectedCityList = picked, deliveryCharges = picked.deliveryCharges.orEmpty()) }
        }, null, false)
        options.forEach { option ->
            Row(Modifier.fillMaxWidth().testTag("simDelivery_" + option.identifier).clickable {
                viewModel.setDeliveryOption(option)
                viewModel.update { it.copy(deliveryType = option.identifier, deliveryTypeName = option.title) }
            }) {
                RadioButton(selected = option.identifier == data.deliveryType, onClick = null)
                Column { AppText(option.title, MaterialTheme.typography.bodyMedium); AppText(option.description, MaterialTheme.typography.bodySmall) }
            }
        }
    }
}

/**
 * bridavex_checkout_detail_form: a written frame (the first commit's screen around it is declared nowhere) around the first
 * commit's PersonalDetailsContent (kind 0: the three steps' row, then its list: name, contact number, CNIC, and the delivery
 * address for home delivery), with the frame's Next.
 */
@Composable
fun SimCheckoutDetailForm() {
    val strings = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val labels = strings.value
    val viewModel = koinViewModel<CheckoutViewModel>()
    val data = viewModel.mobileConnectDataState.value
    val flags = viewModel.validationState.collectAsState().value
    Scaffold(bottomBar = {
        ButtonHelper(Modifier.fillMaxWidth().padding(AppHelpers.scaledDp(17)).testTag("simDetailNext"), labels.getLabel("COMMON_SCREEN_btn_next")) {
            viewModel.navigateTo(app.shop.simCheckOutConfirmationRoute.path)
        }
    }) { padding ->
        PersonalDetailsContent(data.name, labels.getLabel("CHECKOUT_SCREEN_txt_enter_your_name"), data.contactNumber,
            labels.getLabel("RECHARGE_SCREEN_lbl_number_place_holder"), data.cnic, labels.getLabel("COMMON_SCREEN_lbl_enter_valid_cnic"),
            labels.getLabel("SHOP_CONNECTION_SCREEN_txt_cnic_placeholder"), data.deliveryType, data.deliveryAddress, strings,
            viewModel, data, flags, flags.name, flags.contactNumber, flags.cnic)(padding, currentComposer, 0)
    }
}

@Composable
private fun SummaryRow(label: String, value: String) = Row(Modifier.fillMaxWidth()) {
    AppText(label, MaterialTheme.typography.bodyMedium, Modifier.weight(1f))
    AppText(value, MaterialTheme.typography.bodyMedium)
}

/** bridavex_checkout_confromation_form: the order summary (the number, the package, delivery, total) and the customer. */
@Composable
fun SimCheckoutConfirmation() {
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java).value
    val viewModel = koinViewModel<CheckoutViewModel>()
    val data = viewModel.mobileConnectDataState.value
    Step(labels.getLabel("CHECKOUT_SCREEN_lbl_your_order_summary"), labels.getLabel("COMMON_SCREEN_btn_next"), "simConfirmNext",
        { viewModel.navigateTo(app.screens3.CarrierPaymentForm.instance.route.path) }) {
        SummaryRow(data.selectedNumber, "Rs. ${data.selectedNumberPrice}")
        if (data.selectedOfferName.isNotEmpty()) SummaryRow(data.selectedOfferName, "Rs. ${data.selectedOfferPrice}")
        if (data.deliveryType == "Home Delivery") SummaryRow(labels.getLabel("DUPLICATE_SIM_SCREEN_lbl_delivery_charges"), "Rs. ${data.deliveryCharges}")
        SummaryRow(labels.getLabel("COMMON_SCREEN_lbl_total_amount"), "Rs. ${data.total()}")
        listOf(data.name, data.contactNumber, data.cnic, data.deliveryTypeName, data.selectedCity, data.deliveryAddress)
            .filter { it.isNotEmpty() }.forEach { AppText(it, MaterialTheme.typography.bodyMedium) }
    }
}

/** The SIM's order (shop/order/place): the customer and address of the form, the number as the product. */
suspend fun placeSimOrder(viewModel: CheckoutViewModel, data: BridavexConnectionCheckoutData) {
    val total = data.total().toString()
    val product = ProductData(
        "", data.selectedNumber, data.selectedOfferName.ifEmpty { data.selectedNumber }, data.selectedNumberPrice, "",
        if (data.deliveryType == "Home Delivery") "1" else "2", total, "sim", data.deliveryCharges, "",
        data.selectedOfferEcareNameEn, data.selectedOfferEcareNameUr, null, null, null, null, emptyList()
    )
    val model = PtclConnctionCheckoutModel(
        data.name, data.contactNumber, data.email, data.cnic, data.selectedCity, "", data.deliveryAddress,
        data.deliveryAddress, "", "", categoryName = "sim", product = product
    )
    var placed = false
    FamilyService.collect(viewModel.getOrderRepository().placeOrder(model)) { answer ->
        placed = answer.responseCode == "200"
        if (placed) viewModel.placeOrderResultState.value = answer.data
        // The SIM order's success screen (IxviVanPlaceOrderScreen) shows the order the OtpViewModel keeps.
        (answer.data as? shop.dto.PtclConnecitonCheckoutResponse)?.let { org.koin.java.KoinJavaComponent.get<app.sync.OtpViewModel>(app.sync.OtpViewModel::class.java).keepPlacedOrder(it) }
    }
    if (placed) withContext(Dispatchers.Main) { viewModel.navigateTo(app.screens3.PlaceOrderSuccessSimScreen.instance.route.path) }
}
