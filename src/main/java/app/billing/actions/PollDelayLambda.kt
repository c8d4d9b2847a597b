/*
 * Suspends for 15000 ms through Delays, then returns without work.
 */
package app.billing.actions

import timing.Delays

object PollDelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        Delays.delay(15000L)
    }
}
