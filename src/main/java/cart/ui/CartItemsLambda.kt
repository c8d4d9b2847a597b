/*
 * Builds the per-index content for a lazy list: each index looks up its CatalogItem and renders an
 * ItemCard with two click handlers. A category click launches CartCategoryLoadLambda through
 * CategoryClickLambda, and a cart-id click launches CartIdLoadLambda in the same scope. The index
 * has to lie within items, or the lookup throws.
 */
package cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import catalog.CatalogItem
import app.checkout.model.PtclConnectionCheckOutData as BroadbandConnectionCheckoutData
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.BridavexConnectionCheckoutData as SimConnectionCheckoutData
import components.ItemCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sync.CheckoutViewModel as AppComponent

fun CartItemsLambda(
    items: List<CatalogItem>,
    category: String,
    scope: CoroutineScope,
    viewModel: AppComponent,
    connectionData: BroadbandConnectionCheckoutData,
    simData: SimConnectionCheckoutData,
    deviceData: DevicesCheckoutData
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val item = items[index]
    val onCategoryClick = remember(scope, item, viewModel, connectionData, simData, deviceData) {
        // remember is keyed on every captured value, so the handler is rebuilt whenever any of
        // them changes and a click uses the current item and checkout data.
        CategoryClickLambda(scope, item, viewModel, connectionData, simData, deviceData)
    }
    val onCartIdClick: (String) -> Unit = remember(scope, viewModel) {
        { cartId: String -> scope.launch(block = CartIdLoadLambda(viewModel, cartId)) }
    }
    ItemCard(category, onCategoryClick, item, onCartIdClick)
}
