/*
 * Suspends the caller for fifteen seconds, or throws if it is cancelled.
 */
package app.sync

import kotlinx.coroutines.delay

internal class PollDelayB {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
