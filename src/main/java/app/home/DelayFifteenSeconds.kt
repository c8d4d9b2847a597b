/*
 * Suspends the calling coroutine for fifteen seconds without blocking its thread.
 */
package app.home

import kotlinx.coroutines.delay

class DelayFifteenSeconds {
    suspend operator fun invoke() {
        delay(15_000)
    }
}
