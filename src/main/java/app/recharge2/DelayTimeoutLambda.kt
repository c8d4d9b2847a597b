/*
 * Suspends the calling coroutine for 15 seconds and does nothing else.
 */
package app.recharge2

import kotlinx.coroutines.delay

class DelayTimeoutLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        delay(15_000)
    }
}
