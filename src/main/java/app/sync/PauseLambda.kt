/*
 * Suspends the current coroutine for 15,000 milliseconds, leaving its thread free for other work.
 */
package app.sync

import kotlinx.coroutines.delay

class PauseLambda {
    suspend operator fun invoke() {
        delay(15_000L)
    }
}
