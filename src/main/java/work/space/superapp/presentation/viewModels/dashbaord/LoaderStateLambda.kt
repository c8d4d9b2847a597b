/*
 * Stamps the shared timeInLong with the current time in milliseconds and, only when `$showLoader`
 * is true, increments the shared loaderCount and calls setLoading; the collector argument is never
 * read.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import shared.OfferMappings

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

private class LoaderStateLambda(val `$showLoader`: Boolean) {
    suspend operator fun invoke(
        `$this$emit`: FlowCollector<in BaseResult<WrappedResponse<OfferMappings>, WrappedResponse<OfferMappings>>>
    ) {
        timeInLong = Calendar.getInstance().getTimeInMillis()
        if (`$showLoader`) {
            // loaderCount is raised before setLoading runs, so the count already includes this
            // request when the loading state is set.
            loaderCount++
            setLoading()
        }
    }
}
