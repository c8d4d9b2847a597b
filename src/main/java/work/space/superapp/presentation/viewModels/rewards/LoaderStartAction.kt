/*
 * Marks the start of a daily-rewards request by saving the current time into the shared
 * timeInLong. When a loader is wanted, it also raises the shared loaderCount and shows loading,
 * which DailyRewardsResponseCollector later reverses.
 */
package work.space.superapp.presentation.viewModels.rewards

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import shared.DailyRewardsData

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStartAction(
    private val showLoader: Boolean,
) {
    /**
     * The collector is accepted but not used here; only the shared timing and loader state change.
     */
    suspend fun invoke(
        collector: FlowCollector<BaseResult<WrappedResponse<DailyRewardsData>, WrappedResponse<DailyRewardsData>>>,
    ) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            // Counting lets overlapping requests share one loader, which stays up until every
            // request has been collected.
            loaderCount++
            setLoading()
        }
    }
}
