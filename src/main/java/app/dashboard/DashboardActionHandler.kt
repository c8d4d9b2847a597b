package app.dashboard

import app.analytics4.SessionClock
import app.appversion.AppVersionResponse
import app.forms.showDialog
import app.launcher.CoroutineLauncher
import app.model.ProfileData
import app.remote2.AppSession
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.swipe.SwipeViewModel
import app.dto.usage_history.UsageHistoryDataResponse
import kotlinx.coroutines.flow.FlowCollector
import loyaltypoints.GetLoyaltyPointsResponse
import ui2.hideLoading
import valmevo.ValmeVoResponse
import work.space.superapp.config.constants.ApiResult

/**
 * Collects one backend request's results for [owner]; [kind] picks what the owner is and what it
 * gets. Every value must be an ApiResult whose response is a WrappedResponse, or the cast throws.
 * Not the top bar callback of the same name in app.dashboard4.
 *
 * Kinds 3, 4, 6, 7, 10, 13, 18 and 27 release the pending-request count that their flow's start
 * hook raised when it showed the loader, and report the response code. Kinds 2, 8, 14 and 22
 * follow start hooks that only stamp the time, and leave the count alone.
 */
class DashboardActionHandler(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val wrapped = (value as ApiResult<*>).response as WrappedResponse<*>
        // A missing response code is reported as "0".
        val code = wrapped.responseCode ?: "0"
        when (kind) {
            // Deals fetch (SavingsStateUpdater), remaining usage of the selected number
            // (UsageUpdateLambda), and the swipe start request (StateUpdateHandler): the callback
            // gets the payload, which may be null.
            3, 6, 27 -> {
                release()
                PaymentErrors.showError(code, wrapped, true)
                @Suppress("UNCHECKED_CAST")
                (owner as Function1<Any?, Any?>).invoke(wrapped.data)
            }
            // Loyalty points of the secondary number: the points go onto that number's profile in
            // the list the worker built, which it reads once collection ends. No matching profile
            // or a null payload leaves the list unchanged.
            4 -> {
                release()
                PaymentErrors.showError(code, wrapped, true)
                @Suppress("UNCHECKED_CAST")
                val profiles = owner as MutableList<ProfileData>
                val points = (wrapped.data as GetLoyaltyPointsResponse?)?.points
                if (points != null) {
                    profiles.firstOrNull { it.number == AppSession.secondaryMsisdn }?.points = points
                }
            }
            // Rating fetch: the callback gets the in-app survey list, or null when the payload or
            // its list is missing.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as Function1<Any?, Any?>).invoke((wrapped.data as ValmeVoResponse?)?.inAppSurveyListEntity)
            }
            // Profile update (FilterViewModel) and device listing
            // (OtpViewModel). Neither view model has a
            // member that takes the payload, so only the count and the response code are handled.
            7, 13 -> {
                release()
                PaymentErrors.showError(code, wrapped, true)
            }
            // Usage history (SwipeViewModel, ContentLoadLambda): the history fills its sections and charts.
            18 -> {
                release()
                PaymentErrors.showError(code, wrapped, true)
                (owner as SwipeViewModel).showUsageHistory(wrapped.data as UsageHistoryDataResponse?)
            }
            // Reward history (PageViewModel, CollectorCallback): the history is what RewardsScreenKt's cards and list
            // read (pageDetails), its filters what the dropdown lists (pageData).
            10 -> {
                release()
                PaymentErrors.showError(code, wrapped, true)
                val history = wrapped.data as app.rewards.dto.RewardsHistoryResponse?
                (owner as app.model.PageViewModel).pageDetails.value = history
                owner.pageData.value = history?.filters
            }
            // App version check (SessionViewModel): code 9 (UpdateApplication) asks for the update
            // before going on; a store link means a newer version exists, which may wait ("later").
            // Either opens the update dialog with the answer's text; otherwise nothing is shown.
            14 -> {
                val link = (wrapped.data as AppVersionResponse?)?.appLink
                if (code == "9") {
                    showDialog(wrapped.responseDesc ?: "", false)
                } else if (!link.isNullOrBlank()) {
                    showDialog(wrapped.responseDesc ?: "", true)
                }
            }
            // Offers (ScreenCallbacksLite) and offer types (OfferTypeViewModel): no member of the
            // owner takes the payload, so nothing is shown and nothing is stored.
            else -> Unit
        }
    }

    /**
     * One counted request finished: the loader hides once none is pending. The count is clamped at
     * zero; while others are pending, the idle check runs after 15 s instead.
     */
    private fun release() {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        } else {
            CoroutineLauncher.launchPair(IdleDelayBeforeCheck(), IdleTimeoutCheck())
        }
    }
}
