/*
 * Waits 100 ms, then navigates to the key as a route while holding the payment lock.
 */
package app.sync

import kotlinx.coroutines.delay

internal class DelayedUpdate(
    private val owner: CheckoutViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        delay(100)
        synchronized(owner.paymentLock) {
            owner.navigator.navigate(route = key)
        }
    }
}
