package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * Compares current clock with [timeInLong]; if >15s elapsed, force-hides
 * the loader.
 */
class LoaderTimeoutCheckLambda : suspend () -> Unit {

    override suspend fun invoke() {
        val now = Calendar.getInstance().timeInMillis

        logE("$now - $timeInLong ${now - timeInLong > 15000L}", "currentCount_")

        // The gap must be strictly over 15000 ms. For example, 15001 ms zeroes the count and hides
        // the loader even if requests are pending.
        if (now - timeInLong > 15000L) {
            loaderCount = 0
            hideLoading()
        }
    }
}
