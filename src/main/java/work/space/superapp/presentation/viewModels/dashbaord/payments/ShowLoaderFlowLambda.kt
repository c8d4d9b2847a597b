/*
 * Marks the start of a request for the loader bookkeeping that ResultCollector undoes. It always
 * restamps timeInLong, and only when showLoader is set does it raise loaderCount by one and show
 * the loader.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal class ShowLoaderFlowLambda(private val showLoader: Boolean) {
    suspend fun <T> collect(collector: FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>>) {
        // This is stamped even when showLoader is false, so any request start postpones the
        // 15-second fallback reset.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount = loaderCount + 1
            setLoading()
        }
    }
}
