package work.space.superapp.presentation.activities.user.managefavorites

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * Runs after the 15 s delay. Any request started meanwhile has moved timeInLong forward, so the
 * loader stays.
 */
class LoaderTimeoutCheck {
    fun check() {
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        logE(
            "$currentTimeMillis - ${timeInLong} ${
                (currentTimeMillis - timeInLong > 15000L)
            }", "currentCount_"
        )

        // Resets the loader when the last request started more than 15 seconds ago.
        if (((currentTimeMillis - timeInLong) > 15000L)) {
            // Forces the count to zero. Later emits then decrement to -1 and are clamped back to
            // 0.
            loaderCount = 0
            hideLoading()
        }
    }
}
