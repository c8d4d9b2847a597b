/*
 * Suspends the calling coroutine for fifteen seconds, then returns Unit.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import kotlinx.coroutines.delay

internal class DelayFifteenSeconds {
    suspend fun run() = delay(timeMillis = 15_000)
}
