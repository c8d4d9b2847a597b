package app.shop

import app.sync.AppComponent

suspend fun SetDefaultStatusTask(viewModel: AppComponent) {
 
                        // Only navigates to current orders, and no state is reset here.
                        viewModel.navigateTo(MyOffersScreens.CURRENT_ORDERS.route)
                    

}
