/*
 * Suspends the calling coroutine for fifteen seconds, then returns.
 */
package app.sync

import kotlinx.coroutines.delay

internal class PollDelay {
    suspend operator fun invoke(): Unit {
        delay(15000L)
    }
}
