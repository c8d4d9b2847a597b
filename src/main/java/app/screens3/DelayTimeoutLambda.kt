/*
 * Suspends the calling coroutine for fifteen seconds through Delays, then returns.
 */
package app.screens3

import timing.Delays

class DelayTimeoutLambda {
    suspend operator fun invoke() {
        Delays.delay(15_000L)
    }
}
