/*
 * Waits 15 seconds without blocking the thread, then returns with no effect.
 */
package app.sync

import kotlinx.coroutines.delay

class DelayLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        delay(15000L)
    }
}
