/*
 * Suspends the calling coroutine for 15 seconds without blocking a thread.
 */
package app.billing

import kotlinx.coroutines.delay

class DelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000L)
    }
}
