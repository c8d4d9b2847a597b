/*
 * Suspends the calling coroutine for fifteen seconds, then returns.
 */
package app.recharge2

import kotlinx.coroutines.delay

internal class DelayFifteenSecondsLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000)
    }
}
