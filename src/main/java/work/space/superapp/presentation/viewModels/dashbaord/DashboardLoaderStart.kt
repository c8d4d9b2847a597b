/*
 * Serves as a flow's onStart hook: records the shared start time and, when showLoader is set,
 * counts one pending request and shows the loader.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import models.MenuData

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class DashboardLoaderStart(private val showLoader: Boolean) {
    suspend operator fun invoke(collector: FlowCollector<BaseResult<WrappedResponse<MenuData>, WrappedResponse<MenuData>>>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            // The matching decrement happens in DashboardResultCollector.emit, which hides the
            // loader once the count reaches zero.
            loaderCount++
            setLoading()
        }

    }
}
