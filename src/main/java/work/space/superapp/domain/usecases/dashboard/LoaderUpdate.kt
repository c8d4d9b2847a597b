/*
 * Marks the start of a dashboard request in shared presentation state. It stamps the current time
 * and, when enabled, counts one more active loader and shows it.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import models.DashboardResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

// Records when the request started and, if asked to, shows the loader.
class LoaderUpdate(
    private val showLoader: Boolean
) {
    suspend fun runWithLoader(
        collector: FlowCollector<BaseResult<WrappedResponse<DashboardResponse>, WrappedResponse<DashboardResponse>>>
    ) {
        // The shared start time is overwritten with wall-clock milliseconds on every call, whether
        // or not the loader is shown.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }
}
