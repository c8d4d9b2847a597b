/*
 * Forces the shared loader off once more than 15 seconds have passed since timeInLong was last
 * stamped, zeroing loaderCount first so later decrements start from a clean count.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

internal class ResetLoaderLambda {
    suspend fun checkTimeout() {
        val currentTime = Calendar.getInstance().timeInMillis
        logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000}", "currentCount_")
        // For example, timeInLong 1000 and now 17000 gives 16000 > 15000, so it resets; a gap of
        // exactly 15000 does not.
        if (currentTime - timeInLong > 15000) {
            loaderCount = 0
            hideLoading()
        }
    }
}
