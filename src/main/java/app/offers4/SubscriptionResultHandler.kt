/*
 * Collects API results and updates the loader, the view model and analytics. Both modes first
 * decrement the shared pending-request count: reaching zero hides the loader, otherwise a timeout
 * check is queued. Mode 0 reads a SubscribeResult, stores the response message and, on an accepted
 * success, refreshes the dashboard and logs the subscription. Mode 1 reads an OfferListing and
 * hands it to OfferStateUpdateLambda on the main dispatcher. Every branch sets subscribedFlag to
 * whether the code is "200" and passes the code, or "0" when it is missing, to ResponseHandler.
 */
package app.offers4

import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.common.AnalyticsState
import oq.ApiResult
import oq.ErrorResult
import oq.SuccessResult
import ry.OfferListing
import ry.SubscribeResult
import app.cart.TransactionEvent
import app.remote2.ResponseHandler
import app.remote2.operatorName
import app.forms.hideLoader
import yp.CoroutineLauncher
import app.analytics4.AnalyticsTracker
import app.analytics4.SessionClock

// Collects API results; mode 0 handles a subscription, mode 1 an offer listing
class SubscriptionResultHandler : FlowCollector<ApiResult> {
    /**
     * Fixed per instance by whichever constructor ran, and emit branches on it.
     */
    private val mode: Int
    private val subscribedFlag: Ref.BooleanRef
    private val successFlag: Ref.BooleanRef
    private val viewModel: OfferTypeViewModel

    /**
     * The two flags coming first select mode 1, while the same argument types in the order flag,
     * view model, flag select mode 0.
     */
    constructor(subscribedFlag: Ref.BooleanRef, successFlag: Ref.BooleanRef, viewModel: OfferTypeViewModel) {
        mode = 1
        this.subscribedFlag = subscribedFlag
        this.successFlag = successFlag
        this.viewModel = viewModel
    }

    constructor(subscribedFlag: Ref.BooleanRef, viewModel: OfferTypeViewModel, successFlag: Ref.BooleanRef) {
        mode = 0
        this.subscribedFlag = subscribedFlag
        this.viewModel = viewModel
        this.successFlag = successFlag
    }

    override suspend fun emit(value: ApiResult) {
        when (mode) {
            0 -> {
                // Example: with two requests pending, the first result leaves 1, so the loader
                // stays and the timeout check is queued; the last result brings the count to 0 and
                // hides the loader. A count below zero is clamped back to 0.
                SessionClock.pendingRequests--
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoader()
                } else {
                    // DelayLambda waits 15000 ms. TimeoutCheckLambda resets the count and hides
                    // the loader only if lastRequestTime is more than 15000 ms old, which clears a
                    // loader whose pending requests have not answered within that window.
                    CoroutineLauncher.launchSequential(DelayLambda(), TimeoutCheckLambda())
                }
                when (value) {
                    is ErrorResult -> {
                        val response = value.response
                        subscribedFlag.element = (response.code ?: "0") == "200"
                        viewModel.responseMessage = response.message ?: ""
                        ResponseHandler.handle(response.code ?: "0", response, true)
                        val result = response.data as SubscribeResult?
                    }

                    is SuccessResult -> {
                        val response = value.response
                        subscribedFlag.element = (response.code ?: "0") == "200"
                        viewModel.responseMessage = response.message ?: ""
                        ResponseHandler.handle(response.code ?: "0", response, true)
                        // Code "993" suppresses the follow-up even when successFlag is set.
                        val isLabErrorCode = response.code == "993"
                        val result = response.data as SubscribeResult?

                        if (!isLabErrorCode && successFlag.element) {
                            AnalyticsTracker.trackEvent("Subscribe")
                            AnalyticsTracker.trackAction("Subscribe")
                            AnalyticsState.lastEvent = "subscribeUnicaOffer"
                            val showDialog = viewModel.showDialog
                            showDialog.value = false
                            val isLoading = viewModel.isLoading
                            isLoading.update { true }

                            // Both sides are lowercased with Locale.ROOT, so the operator match
                            // ignores case without locale-specific casing rules.
                            val url =
                                if (operatorName().lowercase(Locale.ROOT) == "ALPHANET".lowercase(Locale.ROOT))
                                    "3scale_dashboard/dashboard/get/alphanet"
                                else
                                    "3scale_dashboard/dashboard/get/betacell"
                            viewModel.dashboardApi.load(url, "")

                            // Missing result fields fall back to "-", and the amount falls back
                            // first to the selected offer's name.
                            val amount = result?.offerName
                                ?: (viewModel.selectedOffer?.value?.name ?: "-")
                            val price = result?.price ?: "-"
                            val productId = result?.offerId ?: "-"
                            val productCode = result?.offerId ?: "-"
                            AnalyticsTracker.trackTransaction(
                                TransactionEvent(amount, price, productId, "Bill Payment", productCode)
                            )
                        }
                    }
                }
            }

            else -> {
                SessionClock.pendingRequests--
                if (SessionClock.pendingRequests <= 0) {
                    SessionClock.pendingRequests = 0
                    hideLoader()
                } else {
                    CoroutineLauncher.launchSequential(ListingDelayLambda(), ListingTimeoutCheckLambda())
                }
                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        subscribedFlag.element = (response.code ?: "0") == "200"
                        ResponseHandler.handle(response.code ?: "0", response, true)
                        // OfferStateUpdateLambda receives successFlag, not the subscribedFlag set
                        // just above. It launches in a fresh Main-dispatcher scope that is not
                        // tied to this collector, so the state update may run after emit returns.
                        val listing = response.data as OfferListing?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = OfferStateUpdateLambda(successFlag, viewModel, listing)
                        )
                    }

                    is ErrorResult -> {
                        val response = value.response
                        subscribedFlag.element = (response.code ?: "0") == "200"
                        ResponseHandler.handle(response.code ?: "0", response, true)
                        val isLabErrorCode = response.code == "993"
                        // An error's data goes through the same update, so its listing, or null,
                        // reaches the offer state too.
                        val listing = response.data as OfferListing?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = OfferStateUpdateLambda(successFlag, viewModel, listing)
                        )
                    }
                }
            }
        }
    }
}
