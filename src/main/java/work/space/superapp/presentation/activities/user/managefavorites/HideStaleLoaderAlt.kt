/*
 * Same stale-loader check as HideStaleLoader: once more than fifteen seconds have passed since the
 * latest start stamp in timeInLong, the count is zeroed and the loader hidden.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

// Hides the loader when the last request started more than 15 seconds ago.
internal class HideStaleLoaderAlt {
    suspend fun run() {
        val currentTimeStamp =Calendar.getInstance().timeInMillis

        logE("$currentTimeStamp - $timeInLong ${(currentTimeStamp - timeInLong > 15_000L)}", "currentCount_")
        // A newer request restamps timeInLong, so a check scheduled earlier then keeps the loader.
        if (currentTimeStamp - timeInLong > 15_000L){
            loaderCount = 0
            hideLoading()
        }
    }
}
