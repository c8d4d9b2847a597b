/*
 * Stamps the shared start time and, if showLoader is true, raises the shared loader count and
 * shows the loader.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import models.ScheduleListResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStartCollector(
    private val showLoader : Boolean,
) {

    suspend fun emit(

        collector: FlowCollector<BaseResult<WrappedResponse<ScheduleListResponse>, WrappedResponse<ScheduleListResponse>>>,
    ) {
        // The stamp is set even when no loader is shown, so LoaderTimeoutCheck measures its window
        // from this call.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }
}
