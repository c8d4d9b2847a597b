/*
 * Zeroes the shared loader count and hides the loader only when more than 15000 ms have passed
 * since loadingStart last stamped timeInLong, so a newer start keeps it visible.
 */
package work.space.superapp.domain.usecases

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

fun elapsedLoaderReset() {
    val timeInMillis = Calendar.getInstance().timeInMillis

    logE("$timeInMillis - $timeInLong ${timeInMillis - timeInLong > 15000L}", "currentCount_")

    if (timeInMillis - timeInLong > 15000L){
        loaderCount = 0
        hideLoading()
    }
}
