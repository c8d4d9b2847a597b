/*
 * Suspends the calling coroutine for 15000 ms, then returns.
 */
package app.recharge2

import kotlinx.coroutines.delay

class DelayLambda {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
