/*
 * Suspends the calling coroutine for 15000 milliseconds, then returns.
 */
package app.calvivo.screen

import kotlinx.coroutines.delay

class DelayLambda : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15000L)
    }
}
