/*
 * Runs the same check as StaleLoaderCheck: if more than 15000 ms have passed since timeInLong was
 * stamped, the loader count is zeroed and the loader hidden.
 */
package work.space.superapp.domain.usecases

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

internal suspend fun StaleLoaderResetCheck(

    ) {
    val timeInMilli = Calendar.getInstance().timeInMillis
    logE(
        "$timeInMilli - $timeInLong ${(timeInMilli - timeInLong) > 15000L}",
        "currentCount_"
    )
    // timeInLong is set by LoadingStarter when collection starts.
    if ((timeInMilli - timeInLong) > 15000L) {
        loaderCount = 0
        hideLoading()
    }
}
