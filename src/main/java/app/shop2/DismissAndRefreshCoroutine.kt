/*
 * Suspend lambda that clears a Compose loading flag, then reloads orders through the checkout view
 * model.
 */
package app.shop2

import androidx.compose.runtime.MutableState
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

class DismissAndRefreshCoroutine(
    public val the: CheckoutViewModel,
    public val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The flag drops to false before loadOrders is awaited, not after it returns.
        this.loading.value = false
        this.the.loadOrders()
    }
}
