/*
 * Suspend function object that suspends its caller for 15 seconds.
 */
package app.feed

import kotlinx.coroutines.delay

class DelayLambda : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15_000L)
    }
}
