/*
 * Hides the loader and resets loaderCount when more than 15 seconds have passed since startLoader
 * last stamped timeInLong.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

suspend fun BalanceLoaderTimeoutCheck() {
    val currentTime = Calendar.getInstance().timeInMillis
    logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
    // The check is strict, so a gap of exactly 15000 ms keeps the loader showing.
    if (currentTime - timeInLong > 15000L) {
        loaderCount = 0
        hideLoading()
    }
}
