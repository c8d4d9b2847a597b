package app.sync

import kotlinx.coroutines.delay

/**
 * Suspends for 15 seconds.
 */
internal suspend fun delayedTimeout() {
    // delay is cancellable, so cancelling the caller ends this wait early.
    delay(15_000)
}
