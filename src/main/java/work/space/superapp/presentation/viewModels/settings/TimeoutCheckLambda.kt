/*
 * Clears the shared loader state once more than 15 seconds have passed since timeInLong was last
 * stamped.
 */
package work.space.superapp.presentation.viewModels.settings

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

class TimeoutCheckLambda {
    suspend fun runTimeoutCheck() {
        val currentTime = Calendar.getInstance().timeInMillis
        logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
        // The check is strictly greater: at exactly 15000 ms elapsed nothing happens, while at
        // 15001 ms the count is zeroed and the loader hidden.
        if (currentTime - timeInLong > 15000L) {
            loaderCount = 0
            hideLoading()
        }
    }
}
