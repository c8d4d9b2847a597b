/*
 * Suspends the calling coroutine for 15,000 ms before returning.
 */
package app.recharge2

import kotlinx.coroutines.delay

internal suspend fun TimeoutDelay() {
    delay(15_000)
}
