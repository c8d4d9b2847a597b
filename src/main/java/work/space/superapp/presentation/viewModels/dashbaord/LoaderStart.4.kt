package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import model.CarouselData

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStart(private val showLoader: Boolean) {
    suspend fun runSuspend(collector: FlowCollector<in BaseResult<WrappedResponse<CarouselData>, WrappedResponse<CarouselData>>>) {
        // Stamped on every start, even without a loader, so the 15-second fallback in
        // ResultCollector measures from the latest request.
        timeInLong = Calendar.getInstance().timeInMillis
        if(showLoader){
            // Each counted start needs one matching ResultCollector emit with showLoader set.
            loaderCount++
            setLoading()
        }
    }
}
