/*
 * Marks the start of a dashboard request. It stamps the shared timeInLong with the current
 * wall-clock millis and, when a loader is wanted, raises the shared loaderCount and shows the
 * loader.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import model.DashboardData

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

suspend fun collectResult(
    showLoader : Boolean,
    collector: FlowCollector<BaseResult<WrappedResponse<DashboardData>, WrappedResponse<DashboardData>>>
) {
    // DashboardResultCollector compares against this stamp 15 s after a result to decide whether a
    // newer request has begun since.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader){
        loaderCount ++
        setLoading()
    }
}
