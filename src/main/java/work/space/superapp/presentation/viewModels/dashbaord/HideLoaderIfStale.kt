/*
 * Resets the shared loader counter and hides the loading indicator when more than 15000 ms have
 * passed since timeInLong was last stamped.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

fun hideLoaderIfStale() {
    val currentTime = Calendar.getInstance().timeInMillis
    logE(
        "$currentTime - $timeInLong ${currentTime - timeInLong > 15000}",
        "currentCount_"
    )
    // The comparison is strict, so exactly 15000 ms elapsed leaves the loader showing.
    if ((currentTime - timeInLong) > 15000) {
        loaderCount = 0
        hideLoading()
    }
}
