/*
 * Suspends the calling coroutine for 15000 ms and touches no shared state.
 */
package app.identity

import kotlinx.coroutines.delay

internal class IdleDelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(timeMillis = 15000L)
    }
}
