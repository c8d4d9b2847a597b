package app.fetch

import app.analytics4.SessionClock
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ui2.hideLoading
import work.space.superapp.config.constants.ApiResult

/**
 * Written from its caller (SplashFetchWorker, kind 20: the CNIC and account-id answer): the loading
 * count started by SplashStartCounterRecorder ends, the backend's message is shown, and a "200"
 * answer's data goes to [callback] on the main thread. The two refs are the caller's captured flags.
 */
class FetchResultCollector(
    private val first: Ref.BooleanRef,
    private val second: Ref.BooleanRef,
    private val callback: (Any?) -> Any?,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        val answer = (value as ApiResult<*>).response as WrappedResponse<*>
        val code = answer.responseCode ?: "0"
        withContext(Dispatchers.Main) {
            PaymentErrors.showError(code, answer, true)
            if (code == "200" && answer.data != null) callback(answer.data)
        }
    }
}
