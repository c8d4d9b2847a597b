package work.space.superapp.presentation.activities.user.managefavorites

import kotlinx.coroutines.delay

/**
 * Waits 15000 ms, the same window LoaderTimeoutCheck compares against. It hides nothing itself.
 */
class LoaderDelayAction {
    suspend fun delayThenHide() {
        delay(15000L)
    }
}
