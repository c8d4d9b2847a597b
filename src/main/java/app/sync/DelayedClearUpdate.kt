/*
 * Waits 100 ms, then, while holding the owner's payment lock, navigates with the given key and the
 * dashboard route.
 */
package app.sync

import app.screens3.DashboardScreen
import kotlinx.coroutines.delay

internal class DelayedClearUpdate(
    private val owner: CheckoutViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        delay(100)
        synchronized(owner.paymentLock) {
            owner.navigator.navigate(key, DashboardScreen.instance.destination.route())
        }
    }
}
