package app.devicedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The selected device's details (route selected_device_detail_screen). No file holds this screen (its price parts,
 * the SelectedDevicePrice*Lambda fragments, call SelectedDeviceDetailLambdas, declared nowhere), so this is a new
 * layout: the device that the shop's device row or the devicesshop link selected (CheckoutViewModel.selectedOfferState,
 * set by updateOrderSummaryItems) with its name, price and details, and "Add to cart", which runs the first commit's
 * DeviceDetailLoader (shop/cart/add through SubmitRequestCoroutine).
 */
@Composable
fun selectedDeviceDetailScreen() {
    val vm = koinInject<CheckoutViewModel>()
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java).value
    val device = vm.selectedOfferState.collectAsState().value as OfferInnerResponseItem?
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { DeviceDetailScreenLog() }
    Column(Modifier.fillMaxSize().padding(AppHelpers.scaledDp(17))) {
        TextComposables.AppText(device?.name ?: "", style = MaterialTheme.typography.headlineMedium)
        TextComposables.AppText("Rs. " + (device?.price ?: ""), Modifier.testTag("devicePrice"))
        TextComposables.AppText(device?.details ?: "")
        Button(onClick = { scope.launch { DeviceDetailLoader(vm).load() } }, Modifier.testTag("addToCart")) {
            Text(labels.getLabel("SHOP_CONNECTION_SCREEN_btn_add_to_cart"))
        }
    }
}
