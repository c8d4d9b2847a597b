/*
 * Writes the enabled flag into the Compose state first, then asks the view model to load orders.
 */
package app.zentalix

import app.sync.CheckoutViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.SetEnabledStateLambda(
    enabled: Boolean,
    viewModel: CheckoutViewModel,
    enabledState: MutableState<Boolean>,
) {
  enabledState.value = enabled
  viewModel.loadOrders()
}
