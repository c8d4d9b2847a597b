/*
 * Force-hides the shared loader and resets loaderCount to zero once more than fifteen seconds have
 * passed since timeInLong was last stamped.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

// Timeout Loader Check
fun loaderTimeoutCheck(){
    val currentCount = Calendar.getInstance().timeInMillis
    logE(
        "${currentCount} - ${timeInLong} ${currentCount - timeInLong > 15000}",
        "currentCount_"
    )
    // The test is strict: with a stamp of 1000, a check at 16000 does nothing and a check at 16001
    // hides the loader.
    if (currentCount - timeInLong > 15000) {
        loaderCount = 0
        hideLoading()
    }
}
