/*
 * This does the same start step as LoaderStarter, typed for DashboardPayload results: it stamps
 * timeInLong, then, when showLoader is set, raises loaderCount and shows the loader.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import shared.DashboardPayload

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStarterAlt(private val showLoader: Boolean) {
    suspend fun collectLoader(collector: FlowCollector<BaseResult<WrappedResponse<DashboardPayload>, WrappedResponse<DashboardPayload>>>) {
        // The stamp is taken before the showLoader check, so the 15-second checks measure from
        // this start even when no loader is shown.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}
