package work.space.superapp.domain.usecases

import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import shared.AuthenticationData
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

suspend fun ShowLoaderLambda(
    showLoader: Boolean, collector: FlowCollector<BaseResult<WrappedResponse<AuthenticationData>,WrappedResponse<AuthenticationData>>>
) {
    // Recorded on every call, even when showLoader is false.
    timeInLong = Calendar.getInstance().timeInMillis
    // Each increment here is matched by one decrement in AuthenticationResultCollector when it is
    // built with the same showLoader.
    if (showLoader) {
        loaderCount += 1
        setLoading()
    }
}
