/*
 * Wraps trackOrderFor for a single cart id in a suspend block meant for scope.launch.
 */
package cart.ui

import kotlinx.coroutines.CoroutineScope
import app.sync.CheckoutViewModel as AppComponent

fun CartIdLoadLambda(viewModel: AppComponent, cartId: String): suspend CoroutineScope.() -> Unit = {
    viewModel.trackOrderFor(cartId)
}
