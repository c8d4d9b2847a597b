/*
 * Hides the shared loader and resets its counter once more than 15 seconds have passed since
 * timeInLong was last stamped when a loader was shown.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

suspend fun RetryLoaderTimeoutCheck() {
    val currentTime = Calendar.getInstance().timeInMillis
    logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
    // Strictly greater, so exactly 15000 ms elapsed leaves the loader visible.
    if (currentTime - timeInLong > 15000L) {
        loaderCount = 0
        hideLoading()
    }
}
