package app.dispatch

import app.dispatch3.Attributes2
import app.dispatch3.ClearNotificationStatus
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.splash.validatesession.ValidateSessionResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.config.constants.BaseResult

/**
 * Collects one request's results for [owner]; [kind] picks what the owner is and what it gets, [first] and [second]
 * are the flags or holders the caller shares with it. Written from its callers; only the kinds of built callers are
 * here.
 *
 * 16: the splash's session check (ObserveAccountChanges): an answer marks [first] and, when it arrived, goes to
 * ClearNotificationStatus, which ends a session the backend no longer knows. A failed check only reports its code,
 * as the home screen's session check does (PaymentResultHandler).
 */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            16 -> {
                (first as Ref.BooleanRef).element = true
                when (value) {
                    is BaseResult.Success<*> -> {
                        val wrapped = value.responseData as WrappedResponse<*>
                        PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, false)
                        ClearNotificationStatus(wrapped.data as ValidateSessionResponse?, owner as Attributes2)()
                    }
                    is BaseResult.Error<*> -> {
                        val wrapped = value.cacheResponse as WrappedResponse<*>
                        PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, false)
                    }
                }
            }
        }
    }
}
