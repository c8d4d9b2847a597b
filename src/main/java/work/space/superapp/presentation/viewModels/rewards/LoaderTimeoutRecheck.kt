/*
 * Zeroes the shared loader count and hides the loader only when more than fifteen seconds have
 * passed since timeInLong, which is read as a millisecond timestamp.
 */
package work.space.superapp.presentation.viewModels.rewards

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

suspend fun LoaderTimeoutRecheck() {
    val currentTime = Calendar.getInstance().timeInMillis
    logE(
        "$currentTime - $timeInLong ${(currentTime - timeInLong) > 15 * 1000}",
        "currentCount_"
    )
    if (currentTime - timeInLong > 15 * 1000) {
        loaderCount = 0
        hideLoading()
    }
}
