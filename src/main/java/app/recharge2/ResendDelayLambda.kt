/*
 * Suspends the caller for 15000 milliseconds, then returns with no other effect.
 */
package app.recharge2

import kotlinx.coroutines.delay

internal class ResendDelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000L)
    }
}
