/*
 * Clears checkout state in order: a bill request with false, connection data reset to a new
 * instance, offers emptied, then the SIM selection replaced.
 */
package app.shop

import app.checkout.model.BuySimSelectedData
import app.checkout.model.ConnectionCheckoutData
import app.sync.CheckoutViewModel

suspend fun ResetStateTask(viewModel: CheckoutViewModel) {
 
                        viewModel.requestBill(false)
                        viewModel.saveMobileConnectData(ConnectionCheckoutData())
                        viewModel.offersList.clear()
                        viewModel.buySimState.value = BuySimSelectedData()
}
