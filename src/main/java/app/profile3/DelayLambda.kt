/*
 * Suspends for 15000 milliseconds through Delays.delay whenever invoked.
 */
package app.profile3

import timing.Delays

class DelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        Delays.delay(15000L)
    }
}
