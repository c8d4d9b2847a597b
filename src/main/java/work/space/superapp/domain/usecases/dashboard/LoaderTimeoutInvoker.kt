/*
 * Hides the loader and zeroes loaderCount when more than 15 seconds separate now from the
 * timeInLong stamp that startLoader sets.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

suspend fun LoaderTimeoutInvoker() {
    val currentTime = Calendar.getInstance().timeInMillis
    logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
    // For example, a stamp at 10000 and a current time of 26000 give a gap of 16000, which exceeds
    // 15000 and forces the reset.
    if (currentTime - timeInLong > 15000L) {
        loaderCount = 0
        hideLoading()
    }
}
