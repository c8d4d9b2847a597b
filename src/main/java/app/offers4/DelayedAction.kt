package app.offers4

import kotlinx.coroutines.delay

/**
 * Suspends the calling coroutine for fifteen seconds without blocking its thread.
 */
class DelayedAction : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15000)
    }
}
