package app.sync

import kotlinx.coroutines.delay

/**
 * Suspends for 15 seconds.
 */
internal suspend fun delayedRetry() {
    // The wait is cancellable and ends early if the calling coroutine is cancelled.
    delay(15_000)
}
