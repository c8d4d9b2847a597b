/*
 * Suspending step that navigates the checkout view model to the current orders route.
 */
package app.shop

import app.sync.CheckoutViewModel

suspend fun SetDefaultStatusTask(viewModel: CheckoutViewModel) {
 
                        viewModel.navigateTo(MyOffersScreens.CURRENT_ORDERS.route)
                    

}
