package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * Compares current clock with [timeInLong]; if >15s elapsed, force-hides
 * the loader.
 */
class LoaderTimeoutCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val currentTime = Calendar.getInstance().getTimeInMillis()
        // The logged flag is the same comparison that triggers the reset below.
        logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
        // Reset the loader when the last request started more than 15 seconds ago
        if (currentTime - timeInLong > 15000L) {
            // All pending requests are forgotten at once. For example, a start at 1000 ms and a
            // check at 17000 ms gives 16000 > 15000, so the count resets.
            loaderCount = 0
            hideLoading()
        }
    }
}
