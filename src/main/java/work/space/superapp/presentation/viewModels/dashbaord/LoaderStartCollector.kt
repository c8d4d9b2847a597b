/*
 * Marks the start of a request: it stamps timeInLong with the current time, and when showLoader is
 * set it raises the shared loaderCount and shows the loader. The countdown in
 * LoaderResultCollector relies on this pairing. LoaderStartCollector has the suspend-function
 * shape of a flow start hook, and LoaderStartCollectorAlt is a plain callable.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong
import kotlinx.coroutines.flow.FlowCollector
import app.login.otp.GenerateOtpResponse as OtpResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

class LoaderStartCollectorAlt(private val showLoader: Boolean) {
    operator fun invoke() {
        // The time is stamped even when no loader is shown, so the 15-second check still measures
        // from this start.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }
}

/**
 * Runs when the request flow starts. Sets [timeInLong] to "now" and bumps the
 * global loader count when [showLoader] is true.
 */
class LoaderStartCollector(
    private val showLoader: Boolean
) : suspend (FlowCollector<BaseResult<WrappedResponse<OtpResponse>, WrappedResponse<OtpResponse>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BaseResult<WrappedResponse<OtpResponse>, WrappedResponse<OtpResponse>>>) {
        timeInLong = Calendar.getInstance().timeInMillis

        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}
