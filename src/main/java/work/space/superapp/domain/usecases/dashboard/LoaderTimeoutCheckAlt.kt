/*
 * Force-closes the loader once more than 15000 ms have passed since the last stamp in timeInLong,
 * resetting loaderCount to 0.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

class LoaderTimeoutCheckAlt {
    suspend fun check() {
        val currentTime = Calendar.getInstance().timeInMillis
        logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
        // A stamp at 1000 and a check at 16001 gives 15001, which hides the loader; a check at
        // 16000 gives exactly 15000 and does not.
        if (currentTime - timeInLong > 15000L) {
            loaderCount = 0
            hideLoading()
        }
    }
}
