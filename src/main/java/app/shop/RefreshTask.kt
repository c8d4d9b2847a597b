package app.shop

import app.sync.AppComponent

suspend fun RefreshTask(viewModel: AppComponent) {
 
                        // Only reloads the pending order, with no navigation or clearing.
                        viewModel.loadPendingOrder()
          
}
