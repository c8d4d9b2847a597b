/*
 * Suspends the calling coroutine for 15 seconds (15000 ms), then returns.
 */
package app.search

import kotlinx.coroutines.delay

class DelayLambda() : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000L)
    }
}
