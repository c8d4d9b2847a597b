/*
 * Marks the start of a request for the shared loader. Each of the four entry points stamps
 * timeInLong with the current time and, when showLoader is true, increments loaderCount and calls
 * setLoading. They differ only in their signatures and visibility.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong
import kotlinx.coroutines.flow.FlowCollector
import model.PaymentAreaResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import model.CarouselData

fun startLoader(showLoader: Boolean) {
    // The stamp is taken even when the loader is not shown, so a later timeout check measures from
    // the most recent request of any kind.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        // Each increment is expected to be matched by one decrement when that request's result is
        // emitted; the loader hides only once the count returns to zero.
        loaderCount += 1
        setLoading()
    }
}

class LoaderStart(private val showLoader: Boolean) {
    suspend fun runSuspend(collector: FlowCollector<in BaseResult<WrappedResponse<CarouselData>, WrappedResponse<CarouselData>>>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if(showLoader){
            loaderCount++
            setLoading()
        }
    }
}

private suspend fun startLoader(
    showLoader: Boolean,
    collector: FlowCollector<BaseResult<WrappedResponse<PaymentAreaResponse>, WrappedResponse<PaymentAreaResponse>>>
) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount += 1
        setLoading()
    }
}

 fun loaderStart(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
