/*
 * Suspends the calling coroutine for 15 seconds, then returns.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import kotlinx.coroutines.delay

class LoaderDelayAction {
    suspend fun delayThenHide() {
        delay(15000L)
    }
}
