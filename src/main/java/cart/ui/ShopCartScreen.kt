package cart.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import androidx.compose.foundation.layout.padding
import org.koin.compose.koinInject

/**
 * The cart (route cart_screen; RouteComposable 24 calls it ScreenUtils.ShopCartScreen, declared nowhere, and no file
 * holds its frame): a written frame, the title over the list of the first commit's cart rows (CartListItems,
 * ScreenBuilderFunction's case 4: each item of CheckoutViewModel.cartItems, which CartScreenLoadLambda loads, on
 * CartItemsLambda's card, its Checkout the category's checkout, its delete the item's removal).
 */
@Composable
fun ShopCartScreen() {
    val vm = koinInject<CheckoutViewModel>()
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val cart = vm.cartItems.collectAsState().value
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { CartScreenLoadLambda(vm)(this) }
    Column(Modifier.fillMaxSize().padding(AppHelpers.scaledDp(17))) {
        Text(labels.value.getLabel("SHOP_SCREEN_lbl_cart"), style = MaterialTheme.typography.headlineMedium)
        LazyColumn(Modifier.fillMaxSize()) {
            CartListItems(this, cart, labels.value.getLabel("SHOP_SCREEN_btn_checkout"), scope, vm,
                vm.landlineConnectDataState.value, vm.mobileConnectDataState.value, vm.checkout.value)
        }
    }
}
