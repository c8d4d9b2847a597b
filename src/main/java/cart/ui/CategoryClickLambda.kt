/*
 * Turns a cart item and its checkout data into a click handler that takes a category string. Each
 * call launches a new coroutine in the given scope that runs CartCategoryLoadLambda. The returned
 * Job is not kept, so repeated clicks start independent loads.
 */
package cart.ui

import catalog.CatalogItem
import app.checkout.model.PtclConnectionCheckOutData as BroadbandConnectionCheckoutData
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.BridavexConnectionCheckoutData as SimConnectionCheckoutData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sync.CheckoutViewModel as AppComponent

fun CategoryClickLambda(
    scope: CoroutineScope,
    item: CatalogItem,
    viewModel: AppComponent,
    connectionData: BroadbandConnectionCheckoutData,
    simData: SimConnectionCheckoutData,
    deviceData: DevicesCheckoutData
): (String) -> Unit = { cateGorey: String ->
    scope.launch(block = CartCategoryLoadLambda(cateGorey, item, viewModel, connectionData, simData, deviceData))
}
