/*
 * Suspends the calling coroutine for 15 seconds, then returns without other effect.
 */
package app.home

import kotlinx.coroutines.delay

class DelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15_000L)
    }
}
