package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import model.AccountResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

/**
 * Runs when the request flow starts. Sets [timeInLong] to "now" and bumps the
 * global loader count when [showLoader] is true.
 */
class LoaderStartFlowCollector(
    private val showLoader: Boolean
) : suspend (FlowCollector<BaseResult<WrappedResponse<AccountResponse>, WrappedResponse<AccountResponse>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BaseResult<WrappedResponse<AccountResponse>, WrappedResponse<AccountResponse>>>) {
        // This is stamped whether or not showLoader is set. LoaderTimeoutCheckLambda measures its
        // 15 s from the latest stamp.
        timeInLong = Calendar.getInstance().timeInMillis

        if (showLoader) {
            // This must be balanced by a decrement in a result collector with the same showLoader
            // value, or the count drifts.
            loaderCount++
            setLoading()
        }
    }
}
