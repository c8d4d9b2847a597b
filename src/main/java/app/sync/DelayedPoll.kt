package app.sync

import kotlinx.coroutines.delay

/**
 * Suspends for 15 seconds.
 */
internal suspend fun delayedPoll() {
    // The 15-second wait honours cancellation of the calling coroutine.
    delay(15_000)
}
