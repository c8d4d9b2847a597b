/*
 * Forces the loader off when the last load started more than 15000 ms ago, resetting the shared
 * loader count to 0.
 */
package work.space.superapp.domain.usecases

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

internal suspend fun StaleLoaderCheck(

    ) {

    val timeMilli2 = Calendar.getInstance().timeInMillis
    logE(
        "$timeMilli2 - $timeInLong ${(timeMilli2 - timeInLong) > 15000L}",
        "currentCount_"
    )
    // At exactly 15000 ms nothing happens, while 15001 ms resets the count.
    if ((timeMilli2 - timeInLong) > 15000L) {
        loaderCount = 0
        hideLoading()
    }

}
