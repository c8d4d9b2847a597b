/*
 * Marks the start of an offer-details load as a suspend function over its flow collector. It
 * records the start time and, when asked, counts and shows a loader, but emits nothing to the
 * collector.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import shared.OfferDetails
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoaderStartAction(
    private val showLoader: Boolean
) : suspend (FlowCollector<BaseResult<WrappedResponse<OfferDetails>, WrappedResponse<OfferDetails>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResult<WrappedResponse<OfferDetails>, WrappedResponse<OfferDetails>>>) {
        // Stamped on every call, even when no loader is shown.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            // Incremented before setLoading, so the shared count already includes this load.
            loaderCount++
            setLoading()
        }
    }
}
