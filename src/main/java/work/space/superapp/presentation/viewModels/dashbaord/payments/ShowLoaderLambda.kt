package work.space.superapp.presentation.viewModels.dashbaord.payments

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

/**
 * Runs when a flow starts: stamps the start time used by the stale check and counts one more
 * pending loader.
 */
internal class ShowLoaderLambda(private val showLoader: Boolean) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(value: FlowCollector<*>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }
}
