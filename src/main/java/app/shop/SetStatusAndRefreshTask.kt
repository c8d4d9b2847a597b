package app.shop

import app.sync.AppComponent

suspend fun SetStatusAndRefreshTask(viewModel: AppComponent) {
 
                        // Navigates first, then clears fields, both in the caller's coroutine.
                        viewModel.navigateTo(MyOffersScreens.RESERVED_NUMBER.route)
                        viewModel.clearFields()
}
