package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import model.PaymentAreaResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

private suspend fun startLoader(
    showLoader: Boolean,
    collector: FlowCollector<BaseResult<WrappedResponse<PaymentAreaResponse>, WrappedResponse<PaymentAreaResponse>>>
) {
    // This is stamped even when showLoader is false, so the 15s check measures from the latest
    // start of any request.
    timeInLong = Calendar.getInstance().timeInMillis
    if (showLoader) {
        // Each increment is paired with one decrement in ResultCollector.emit.
        loaderCount += 1
        setLoading()
    }
}
