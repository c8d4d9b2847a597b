package app.loyalty

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * StatsFlowCollector's collector, declared in no file and written from that caller: the scoreboard fetch's answer
 * releases the request its start hook counted (the loader goes with the last one), its message is shown, and its
 * data goes to [handler] (RewardClickHandler 1, the page's selection), as DashboardActionHandler's kinds do.
 */
suspend fun onDashboardResult(result: Any, handler: (Any?) -> Unit) {
    val wrapped = (result as app.api.ApiResult<*>).response as WrappedResponse<*>
    withContext(Dispatchers.Main) {
        if (--SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, true)
        handler(wrapped.data)
    }
}
