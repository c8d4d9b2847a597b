/*
 * Clears the given flag first, then asks the checkout view model to reload its orders.
 */
package app.devicedetail

import app.sync.CheckoutViewModel
import androidx.compose.runtime.MutableState

class ResetFlagAndRefresh(
    val viewModel: CheckoutViewModel,
    val flag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        flag.value = false
        viewModel.loadOrders()
    }
}
