/*
 * Suspends the calling coroutine for 15 seconds; the thread stays free meanwhile.
 */
package app.sync

import kotlinx.coroutines.delay

class DelayLambda2 {
    suspend operator fun invoke() {
        delay(15_000)
    }
}
