/*
 * Force-clears the shared loader when more than 15000 ms have passed since startLoader stamped
 * timeInLong, zeroing loaderCount so later decrements start clean.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

// Hides the loader when it has been shown for longer than 15 seconds.
suspend fun checkLoaderTimeout() {
    val currentTimestamp = Calendar.getInstance().timeInMillis
    logE(currentTimestamp.toString() + " - " + timeInLong + " " + (currentTimestamp - timeInLong > LoaderResultCollector.delay15Seconds), "currentCount_")
    // The comparison is strictly greater: stamped at 1000 and checked at 16000 gives 15000, so no
    // reset happens; checked at 16001, it resets.
    if (currentTimestamp - timeInLong > LoaderResultCollector.delay15Seconds) {
        loaderCount = 0
        hideLoading()
    }
}
