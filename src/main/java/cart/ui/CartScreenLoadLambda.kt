package cart.ui

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import app.sync.CheckoutViewModel as AppComponent

/**
 * Prepares the cart screen and logs its screen view.
 */
fun CartScreenLoadLambda(viewModel: AppComponent): suspend CoroutineScope.() -> Unit = {
    viewModel.onCartScreenOpened()
    AnalyticsTracker.trackScreenView("Cart Screen")
}
