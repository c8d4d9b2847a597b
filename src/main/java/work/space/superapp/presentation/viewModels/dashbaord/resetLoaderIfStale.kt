/*
 * Checks whether more than 15000 ms have passed since the time returned by getTimeInLong and, if
 * so, zeroes the loader count and hides loading.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.getTimeInLong
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.setLoaderCount

// Hides the loader once it has been shown for more than 15 seconds.
fun resetLoaderIfStale() {
    val currentCount = Calendar.getInstance().timeInMillis
    logE("${currentCount} - ${getTimeInLong()} ${(currentCount - getTimeInLong()) > 15000}", "currentCount_")
    // The comparison is strict, so a gap of exactly 15000 ms leaves the loader showing.
    if ((currentCount - getTimeInLong()) > 15000) {
        setLoaderCount(0)
        hideLoading()
    }
}
