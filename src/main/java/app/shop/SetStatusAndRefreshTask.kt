/*
 * Navigates to the reserved-number route, then clears the view model's fields.
 */
package app.shop

import app.sync.CheckoutViewModel

suspend fun SetStatusAndRefreshTask(viewModel: CheckoutViewModel) {
 
                        viewModel.navigateTo(MyOffersScreens.RESERVED_NUMBER.route)
                        viewModel.clearFields()
}
