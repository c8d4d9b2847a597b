/*
 * Suspends the calling coroutine for 15000 ms, that is 15 seconds.
 */
package app.timing2

import kotlinx.coroutines.delay

class ResumeDelayLambda : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15000)
    }
}
