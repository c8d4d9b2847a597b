package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

internal class ShowLoaderLambda(private val showLoader: Boolean) {
    suspend fun <T> collect(collector: FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>>) {
        // Recorded even without a loader, so any new request start postpones the 15-second forced
        // hide.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            // Each increment needs exactly one matching decrement in ResultCollector.
            loaderCount = loaderCount + 1
            setLoading()
        }
    }
}
