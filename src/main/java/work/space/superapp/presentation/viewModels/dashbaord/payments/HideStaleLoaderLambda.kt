/*
 * Clears the shared loader when the last timeInLong stamp is more than fifteen seconds old,
 * setting loaderCount to zero before hiding it.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

internal class HideStaleLoaderLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val currentCount = Calendar.getInstance().timeInMillis
        logE("$currentCount - $timeInLong ${currentCount - timeInLong > 15_000L}", "currentCount_")
        // The comparison is strict: a gap of 15,500 ms hides the loader, but exactly 15,000 ms
        // does not.
        if (currentCount - timeInLong > 15_000L) {
            loaderCount = 0
            hideLoading()
        }
    }
}
