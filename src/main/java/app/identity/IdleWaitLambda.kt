/*
 * Suspends for 15000 ms, then returns without reading or writing state.
 */
package app.identity

import kotlinx.coroutines.delay

internal class IdleWaitLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(timeMillis = 15000L)
    }
}
