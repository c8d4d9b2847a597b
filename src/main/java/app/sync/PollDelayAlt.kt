/*
 * Suspends for fifteen seconds; cancelling the caller ends the wait early.
 */
package app.sync

import kotlinx.coroutines.delay

internal class PollDelayAlt {
    suspend operator fun invoke(): Unit {
        delay(15000L)
    }
}
