/*
 * Suspends the calling coroutine for fifteen seconds without blocking its thread.
 */
package app.offers4

import kotlinx.coroutines.delay

internal class DelayLambda2 : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15_000L)
    }
}
