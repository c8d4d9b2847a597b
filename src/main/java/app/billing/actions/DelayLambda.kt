/*
 * Suspends the caller for 15000 ms through Delays, then returns.
 */
package app.billing.actions

import timing.Delays

object DelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        Delays.delay(15000L)
    }
}
