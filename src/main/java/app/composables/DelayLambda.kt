/*
 * Suspends the calling coroutine for 15000 milliseconds each time it is invoked.
 */
package app.composables

import kotlinx.coroutines.delay

class DelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000L)
    }
}
