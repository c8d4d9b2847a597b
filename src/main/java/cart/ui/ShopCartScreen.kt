package cart.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.language.LocalizedLabels
import app.offers5.SheetScreenContent
import app.screens2.ComposeScreens
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import androidx.compose.foundation.layout.padding
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import products.CartProduct

/**
 * The cart (route cart_screen; RouteComposable 24 calls it ScreenUtils.ShopCartScreen, declared nowhere). No file holds
 * the screen: its item lambdas (CartItemsLambda, under ScreenBuilderFunction's case 4) wait for the checkout's
 * CartCategoryLoadLambda (G7), so this is a new layout: the title, then each item of the cart (CheckoutViewModel.cartItems,
 * which CartScreenLoadLambda loads) on the first commit's cart-item card (SheetScreenContent's cartItemCard), whose
 * delete hands the item's cart id to CartIdLoadLambda (its removal).
 */
@Composable
fun ShopCartScreen() {
    val vm = koinInject<CheckoutViewModel>()
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val cart = vm.cartItems.collectAsState().value
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { CartScreenLoadLambda(vm)(this) }
    Column(Modifier.fillMaxSize().padding(AppHelpers.scaledDp(17)).verticalScroll(rememberScrollState())) {
        Text(labels.value.getLabel("SHOP_SCREEN_lbl_cart"), style = MaterialTheme.typography.headlineMedium)
        cart?.list.orEmpty().forEach { item ->
            key(item.cartId) {
                val entry = CartProduct(item.category, item.productName, item.productPrice, item.billingType, null, item.installationCharges)
                val onDelete: (Any?) -> Unit = { scope.launch(block = CartIdLoadLambda(vm, item.cartId ?: "")) }
                val onCheckout: (Any?) -> Unit = { app.checkout4.openDevicesCheckout(vm, item) }
                SheetScreenContent(entry, labels.value.getLabel("SHOP_SCREEN_btn_checkout"), onCheckout, onDelete, item.categoryLabel, labels)
                    .invoke(null, currentComposer, 0)
            }
        }
    }
}
