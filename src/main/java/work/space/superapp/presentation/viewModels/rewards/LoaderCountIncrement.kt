/*
 * Marks the start of a filter request. It always stamps timeInLong with the current time, which
 * the result collector's 15 second timeout compares against. Only when showLoader is true does it
 * raise the shared loaderCount and show the loader, pairing with the decrement in
 * DailyRewardsResultCollector.
 */
package work.space.superapp.presentation.viewModels.rewards

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import work.space.superapp.data.remote.dto.usage_history.response.filter_data.FilterResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

/**
 * Records the request start time and shows the loader when requested.
 */
internal suspend fun LoaderCountIncrement(
    showLoader: Boolean,
    it: FlowCollector<BaseResult<WrappedResponse<FilterResponse>, WrappedResponse<FilterResponse>>>,
) {
    // The stamp is taken even without a loader, so background requests also push back the timed
    // hide.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount += 1
        setLoading()
    }
}
