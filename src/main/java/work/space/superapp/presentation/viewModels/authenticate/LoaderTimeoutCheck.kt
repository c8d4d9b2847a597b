/*
 * Forces the shared loader state closed when the shared timestamp timeInLong is stale.
 */
package work.space.superapp.presentation.viewModels.authenticate

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

// Resets the loader when no request has started within the last 15 seconds
internal fun LoaderTimeoutCheck() {
    val currentCount = java.util.Calendar.getInstance().timeInMillis
    logE("${currentCount} - ${timeInLong} ${(currentCount - timeInLong > 15000)}","currentCount_")
    // Strictly greater: with a stamp of 1000, a time of 16000 keeps the loader and 16001 resets
    // it.
    if (currentCount - timeInLong > 15000)
    {
        loaderCount = 0
        hideLoading()
    }
}
