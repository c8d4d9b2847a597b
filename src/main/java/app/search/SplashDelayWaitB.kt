/*
 * Suspends through Delays.delay(15_000L) on every invocation, like SplashDelayWait.
 */
package app.search

import timing.Delays

internal class SplashDelayWaitB : suspend () -> Unit {
    override suspend fun invoke() {
        Delays.delay(15_000L)
    }
}
