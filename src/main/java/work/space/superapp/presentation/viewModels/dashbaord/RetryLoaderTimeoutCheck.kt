/*
 * Resets the shared loader count and hides the loader once more than 15000 ms have passed since
 * timeInLong.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

private suspend fun retryLoaderTimeoutCheck() {
    val nextCount = Calendar.getInstance().timeInMillis
    "$nextCount - $timeInLong ${nextCount - timeInLong > 15000}".logE(tag = "currentCount_")
    // A gap of exactly 15000 ms does not trigger the reset.
    if (nextCount - timeInLong > 15000) {
        loaderCount = 0
        hideLoading()
    }
}
