/*
 * Hides the loader and clears the pending count once more than 15 seconds have passed since the
 * last recorded request start.
 */
package work.space.superapp.presentation.routes

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

class LoaderTimeoutCheck {
    suspend fun runTimeoutCheck() {
        val currentCount: Long = Calendar.getInstance().timeInMillis
        logE("$currentCount - $timeInLong ${(currentCount - timeInLong > 15000)}", "currentCount_")
        // For example, a start at 1000 ms and a check at 16500 ms give 15500, which is above
        // 15000, so the loader is forced off.
        if ((currentCount - timeInLong) > 15000) { //15Sec
            loaderCount = 0
            hideLoading()
        }
    }
}
