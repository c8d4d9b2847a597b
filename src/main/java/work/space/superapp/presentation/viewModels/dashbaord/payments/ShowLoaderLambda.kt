/*
 * Takes one loader reference before a request: each entry point stamps timeInLong with the current
 * time and, only when showLoader is set, increments loaderCount and shows the loader.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

internal class ShowLoaderLambda(private val showLoader: Boolean) : suspend (FlowCollector<*>) -> Unit {
    /**
     * The collector argument is unused; only the stamp and the count change.
     */
    override suspend fun invoke(value: FlowCollector<*>) {
        // The stamp is taken even without showLoader, which postpones any pending stale-loader
        // check.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }

    suspend fun <T> collect(collector: FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount = loaderCount + 1
            setLoading()
        }
    }
}

suspend fun startLoaderSuspend(showLoader: Boolean) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
