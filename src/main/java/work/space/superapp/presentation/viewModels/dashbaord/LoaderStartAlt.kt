/*
 * Marks a request start: stores the current time in the shared timeInLong and, when showLoader is
 * true, adds one to loaderCount and shows the loader; collectors count back down and time out from
 * that timestamp.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import model.PaymentDetails
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

private suspend fun startLoaderAlt(
    showLoader: Boolean,
    collector: FlowCollector<BaseResult<WrappedResponse<PaymentDetails>, WrappedResponse<PaymentDetails>>>
) {
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount += 1
        setLoading()
    }
}
