/*
 * Suspending wrapper that asks the checkout view model to load its pending order.
 */
package app.shop

import app.sync.CheckoutViewModel

suspend fun RefreshTask(viewModel: CheckoutViewModel) {
 
                        viewModel.loadPendingOrder()
          
}
