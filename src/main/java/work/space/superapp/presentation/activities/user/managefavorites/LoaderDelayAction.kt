package work.space.superapp.presentation.activities.user.managefavorites

import kotlinx.coroutines.delay

class LoaderDelayAction {
    /**
     * Only suspends for 15000 ms; it does not hide the loader itself.
     */
    suspend fun delayThenHide() {
        delay(15000)
    }
}
