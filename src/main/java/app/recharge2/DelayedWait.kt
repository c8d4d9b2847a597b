/*
 * Suspends the caller fifteen seconds; throws CancellationException if its coroutine is cancelled.
 */
package app.recharge2

import kotlinx.coroutines.delay

suspend fun delayedWait() {
    delay(15000L)
}
