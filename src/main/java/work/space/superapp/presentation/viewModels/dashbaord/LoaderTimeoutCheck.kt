package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * Force-hides only when more than 15000 ms have passed since the most recent startLoader, so a
 * newer request keeps the loader up.
 */
fun loaderTimeoutCheck() {
    val currentTime = Calendar.getInstance().timeInMillis
    logE("${currentTime} - $timeInLong ${currentTime - timeInLong > 15000}", "currentCount_")
    if (currentTime - timeInLong > 15000) {
        loaderCount = 0
        hideLoading()
    }
}
