/*
 * Suspends the calling coroutine for 15000 ms, then simply returns.
 */
package app.contactinfo

import kotlinx.coroutines.delay

class TimeoutDelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000L)
    }
}
