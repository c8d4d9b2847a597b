/*
 * Starts loader tracking for login and OTP requests in the same way. Each entry point stores the
 * current time in the shared timeInLong, and with showLoader set it also raises the shared
 * loaderCount and shows the loader. Result collectors lower that count again, so every start made
 * with showLoader must be matched by one emission handled with showLoader.
 */
package work.space.superapp.presentation.viewModels.authenticate

import java.util.Calendar
import shared.LoginData
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong
import kotlinx.coroutines.flow.FlowCollector
import shared.OtpData
import work.space.superapp.presentation.common.setTimeInLong

class LoaderStartLambda(private val showLoader: Boolean) {
    suspend fun collectAndRun(
        c: kotlinx.coroutines.flow.FlowCollector<in BaseResult<WrappedResponse<LoginData>, WrappedResponse<LoginData>>>
    ) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }

    suspend fun invokeSuspendOn(
        collector: FlowCollector<BaseResult<WrappedResponse<OtpData>, WrappedResponse<OtpData>>>,
    ) {

        // Goes through setTimeInLong rather than assigning timeInLong directly, but it stamps the
        // same shared value as the other entry points.
        setTimeInLong(Calendar.getInstance().getTimeInMillis())
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}

internal fun startLoginLoader(showLoader: Boolean) {
    timeInLong = java.util.Calendar.getInstance().timeInMillis
    if (showLoader) {
        loaderCount++
        setLoading()
    }
}
