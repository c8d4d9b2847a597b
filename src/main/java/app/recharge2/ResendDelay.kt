/*
 * Suspends the calling coroutine for 15,000 ms before returning.
 */
package app.recharge2

import kotlinx.coroutines.delay

internal suspend fun ResendDelay() {
    delay(15_000)
}
