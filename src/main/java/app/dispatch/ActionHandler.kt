package app.dispatch

import app.analytics4.SessionClock
import app.dispatch3.Attributes2
import app.forms.hideLoading
import app.model.PageViewModel
import app.dispatch3.ClearNotificationStatus
import app.dto2.VerifyOtpResponse
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens3.DashboardScreen
import app.screens3.OfferSelectionLambda
import app.screens3.PaymentController
import ixsavex.response.OfferSearchResultResponse
import app.search.SearchController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
 * 9: the daily reward's day list (PageViewModel.checkConsent, [owner] the PageViewModel): [first] (also [second]) is
 * marked, the backend's message shown, and the list goes into the owner's pendingConsent.
 *
 * 8: a searched offer's details (app.screens3.SwipeFlowLambda, getSearchOfferDetails; [owner] the PaymentController):
 * the loader goes, the backend's message is shown, [first] (also [second]) is marked, and an answer "200" with the offer
 * opens it by its service (OfferSelectionLambda).
 *
 * 16: the splash's session check (ObserveAccountChanges): an answer marks [first] and, when it arrived, goes to
 * ClearNotificationStatus, which ends a session the backend no longer knows. A failed check only reports its code,
 * as the home screen's session check does (PaymentResultHandler).
 *
 * 21: the biometric log-in (LastTokenLoginLambda, [owner] the SearchController): [first] (also [second]) is marked
 * when the answer's code is "200"; the backend's message is shown, and an accepted log-in opens the session as an
 * accepted log-in OTP does (ProfileUpdateViewModel.handleOtpResponse), then the dashboard.
 */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            9 -> {
                // The day list's answer (PageViewModel.checkConsent, whose onStart counted the request and showed the
                // loader): the loader goes with the last request, and the list goes into pendingConsent.
                (first as Ref.BooleanRef).element = true
                val wrapped = (if (value is BaseResult.Success<*>) value.responseData else (value as BaseResult.Error<*>).cacheResponse)
                    as WrappedResponse<*>
                withContext(Dispatchers.Main) {
                    if (--SessionClock.count <= 0) {
                        SessionClock.count = 0
                        hideLoading()
                    }
                    PaymentErrors.showError(wrapped.responseCode ?: "0", wrapped, false)
                    if (value is BaseResult.Success<*>) (owner as PageViewModel).pendingConsent.value = wrapped.data
                }
            }
            8 -> {
                val wrapped = (if (value is BaseResult.Success<*>) value.responseData else (value as BaseResult.Error<*>).cacheResponse)
                    as WrappedResponse<*>
                val code = wrapped.responseCode ?: "0"
                withContext(Dispatchers.Main) {
                    if (--SessionClock.count <= 0) {
                        SessionClock.count = 0
                        hideLoading()
                    }
                    PaymentErrors.showError(code, wrapped, true)
                    (first as Ref.BooleanRef).element = true
                    OfferSelectionLambda(first, code == "200", wrapped.data as OfferSearchResultResponse?, owner as PaymentController)()
                }
            }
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
            21 -> {
                val answer = (if (value is BaseResult.Success<*>) value.responseData else (value as BaseResult.Error<*>).cacheResponse)
                    as WrappedResponse<VerifyOtpResponse>
                val code = answer.responseCode ?: "0"
                (first as Ref.BooleanRef).element = code == "200"
                withContext(Dispatchers.Main) { PaymentErrors.showError(code, answer, true) }
                val details = answer.data?.customerDetails
                if (value !is BaseResult.Success<*> || !(second as Ref.BooleanRef).element || details == null) return
                val account = owner as SearchController
                val msisdn = details.primaryMsisdn.orEmpty()
                AppSession.primaryMsisdn = msisdn
                AppSession.secondaryMsisdn = msisdn
                AppSession.subscriberType = details.subscriberType.orEmpty()
                AppSession.network = details.network.orEmpty()
                AppSession.isGuest = "false"
                AppSession.token = details.token.orEmpty()
                AppSession.subToken = details.subToken.orEmpty()
                account.submitDetails(details)
                account.refresh()
                account.loadMore()
                account.dialNumber(msisdn)
                account.repository.putLocalString("lastLoginNumber", msisdn)
                account.repository.putLocalString("lastToken", details.token.orEmpty())
                withContext(Dispatchers.Main) {
                    NavHostState.navigate(account.navController, DashboardScreen.instance.route.path, "root_graph", popUp = true)
                }
            }
        }
    }
}
