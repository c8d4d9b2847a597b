/*
 * Suspends the calling coroutine for 15 seconds, then returns.
 */
package app.recharge2

import kotlinx.coroutines.delay

internal class RetryDelayLambda {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
