/*
 * Suspends the calling coroutine for 15 seconds without blocking its thread.
 */
package app.refresh

import kotlinx.coroutines.delay

/** Sleeps 15 seconds. */
internal suspend fun sleepFifteenSecondsLoop() {
    // Cancelling the coroutine ends the wait early with a CancellationException.
    delay(15000L)
}
