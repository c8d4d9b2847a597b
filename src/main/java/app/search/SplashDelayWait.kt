/*
 * Suspends through Delays.delay(15_000L) each time it is invoked.
 */
package app.search

import timing.Delays

internal class SplashDelayWait : suspend () -> Unit {
    override suspend fun invoke() {
        Delays.delay(15_000L)
    }
}
