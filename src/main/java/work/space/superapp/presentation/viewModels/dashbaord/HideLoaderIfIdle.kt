package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

// Forces the loader off when no request has started within the last 15 seconds.
suspend fun hideLoaderIfIdle() {
    val currentTIme = Calendar.getInstance().timeInMillis
    logE("$currentTIme - $timeInLong ${currentTIme - timeInLong > 15000}", "currentCount_")
    // Example: a last start at 1000 and now 16001 gives 15001 > 15000, so the counter resets.
    if (currentTIme - timeInLong > 15000) {
        loaderCount = 0
        hideLoading()
    }
}
