package app.loyalty

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rewards.ActionCallback
import rewards.SavingsStateUpdater

// The start hooks and collectors of the loyalty requests (LoyaltyPointsFetch, SwipeFlowCollector, ConfigFlowCollector),
// declared in no file and written from those callers: each start counts a request as RequestCounterUpdate does; each
// answer releases it (the loader goes with the last one), its message is shown, and its data goes on, as
// onDashboardResult does.

/** The redeem request's start hook. */
fun LoyaltyPointsFlowStart(now: Any) = RequestCounterUpdate(now)

/** The history-and-savings request's start hook. */
fun SwipeFlowStart(now: Any) = RequestCounterUpdate(now)

private suspend fun release(result: Any?): WrappedResponse<*> {
    val wrapped = (result as app.api.ApiResult<*>).response as WrappedResponse<*>
    withContext(Dispatchers.Main) {
        if (--SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, true)
    }
    return wrapped
}

/** The offers answer: [loaded] records that it came, its data goes to [updater]. */
suspend fun getEmittledConfigResp(result: Any?, loaded: Ref.BooleanRef, updater: SavingsStateUpdater) {
    val wrapped = release(result)
    loaded.element = true
    updater(wrapped.data)
}

/** The history-and-savings answer: [fetching] ends, [loaded] records that it came, its data goes to [updater]. */
suspend fun onSwipeResult(result: Any?, fetching: Ref.BooleanRef, loaded: Ref.BooleanRef, repository: RangeRepository, updater: SavingsStateUpdater) {
    val wrapped = release(result)
    fetching.element = false
    loaded.element = true
    updater(wrapped.data)
}

/**
 * The redeem answer: [handled] is whether it succeeded ("200"), [message] its description; the callback gets the data
 * and the response code (ActionCallback's redemption branch reads the code).
 */
suspend fun onLoyaltyPointsResult(result: Any?, message: Ref.ObjectRef<Any>, handled: Ref.BooleanRef, repository: RangeRepository, callback: ActionCallback) {
    val wrapped = release(result)
    handled.element = wrapped.responseCode == "200"
    message.element = wrapped.responseDesc ?: ""
    withContext(Dispatchers.Main) { callback.invoke(wrapped.data, wrapped.responseCode) }
}
