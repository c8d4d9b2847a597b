package work.space.superapp.presentation.viewModels.authenticate

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

import shared.OtpData

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.setTimeInLong

/**
 * Runs before a request. It stamps the current time and, when showLoader is set, raises the loader
 * count that the result collector later lowers.
 */
class LoaderStartLambda(private val showLoader: Boolean) {

    suspend fun invokeSuspendOn(
        collector: FlowCollector<BaseResult<WrappedResponse<OtpData>, WrappedResponse<OtpData>>>,
    ) {

        setTimeInLong(Calendar.getInstance().getTimeInMillis())
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}
