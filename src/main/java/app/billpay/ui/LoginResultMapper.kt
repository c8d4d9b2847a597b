/*
 * Handles each answer from a wallet API flow. It lowers the shared SessionClock count, then either
 * hides loading or hands CoroutineLauncher a delayed cooldown check. It stores whether the code
 * was "200" in successFlag and shows the code through PaymentErrors. The variant set at
 * construction picks the data type and follow-up: offers with a payment record, a sorted list for
 * billsState, offers with an lbs-specific message, or a price response whose receipt is shown.
 * Variant 1 treats both result types alike; the others follow up only on oq.SuccessResult.
 */
package app.billpay.ui

import work.space.superapp.data.remote.dto.ixsavex.response.SubscribePackagesOffersResponse
import app.cart.PaymentDataModel
import app.forms.hideLoading
import app.remote2.PaymentErrors
import app.ui.common.ComposeUtils
import app.analytics4.AnalyticsTracker
import app.analytics4.SessionClock
import ao.i_2
import plan.PlanListBody
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.data.remote.dto.myob.response.MyobSubscribePriceResponse
import oq.ApiResult
import app.remote2.WrappedResponse
// The senders hand a verified answer (993 included) over as ApiSuccess (SubscribeOffersAction), which the branches
// below read as the answer to follow up; any other as ApiError.
import oq.SuccessResult as ErrorResult
import oq.ErrorResult as SuccessResult
import yp.CoroutineLauncher
import app.recharge.DigitalWalletSavedCardResponse

/**
 * successFlag is written on every answer, and shouldSubscribe is only read, as the gate for
 * follow-up. When both name one BooleanRef, the follow-up depends on the current code being "200".
 * Any variant other than 0, 1 or 2 takes the price-response path.
 */
class LoginResultMapper(
    private val successFlag: Ref.BooleanRef,
    private val shouldSubscribe: Ref.BooleanRef,
    private val viewModel: BillPaymentViewModel,
    private val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(p1: Any?) {
        // The cast throws for null or for any value that is not an ApiResult, and this happens
        // before the shared count is touched.
        val apiResult = p1 as ApiResult<WrappedResponse<*>>
        // A missing responseCode reads as "0", which never equals "200", so successFlag ends
        // false.
        val defaultCode = "0"
        when (variant) {
            0 -> {
                // Each answer takes one off the count that CooldownUpdateLambda raises. With two
                // calls started, the first answer drops count from 2 to 1 and schedules a check.
                // The second drops it to 0 and hides loading at once.
                val countMinusOne = SessionClock.count - 1
                SessionClock.count = countMinusOne
                countMinusOne.toString()
                // Anything at or below zero is clamped to 0, so the count is never left negative.
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // While calls remain counted, FifteenSecondDelay and ResetCooldownLambda go to
                    // CoroutineLauncher. That gives a later chance to clear the count and loading
                    // if lastTime has not been stamped for over 15000 ms.
                    CoroutineLauncher.launchSequential(FifteenSecondDelay(), ResetCooldownLambda())
                }
                // SuccessResult is the import alias of oq.ErrorResult, so this branch handles
                // error results and only sets the flag and shows the code. The follow-up sits in
                // the else branch, where the ErrorResult alias names oq.SuccessResult.
                if (apiResult is SuccessResult<*>) {
                    val result = apiResult.response
                    successFlag.element = (result.responseCode ?: defaultCode) == "200"
                    PaymentErrors.showError(result.responseCode ?: defaultCode, result, true)
                    val offer = result.data as SubscribePackagesOffersResponse?
                } else {
                    // Any other ApiResult subtype ends in NoWhenBranchMatchedException, after the
                    // count has already been lowered.
                    if (apiResult !is ErrorResult<*>) throw NoWhenBranchMatchedException()
                    val result = apiResult.response
                    successFlag.element = (result.responseCode ?: defaultCode) == "200"
                    PaymentErrors.showError(result.responseCode ?: defaultCode, result, true)
                    val offer = result.data as SubscribePackagesOffersResponse?
                    val isAlreadySubscribed = result.responseCode == "993"
                    // Code "993" skips analytics, the dashboard refresh and payment tracking, even
                    // while shouldSubscribe holds.
                    if (!isAlreadySubscribed && shouldSubscribe.element) {
                        AnalyticsTracker.instance.logEvent("Subscribe")
                        AnalyticsTracker.instance.trackLogin("Subscribe")
                        // The message key is set before the dashboard is fetched and before the
                        // offer is published as card state with refreshing on.
                        ComposeUtils.defaultText = "subscribeUnicaOffer"
                        viewModel.fetchDashboard()
                        viewModel.mutableCardState.value = offer
                        viewModel.isRefreshingState.value = true
                        // A missing offer or field is recorded as "-". transactionId fills both
                        // the automation and transaction slots, and the method is always
                        // "Balance".
                        val productName = (offer as? SubscribePackagesOffersResponse)?.productName ?: "-"
                        val totalAmount = (offer as? SubscribePackagesOffersResponse)?.totalAmount ?: "-"
                        val automationId = (offer as? SubscribePackagesOffersResponse)?.transactionId ?: "-"
                        val transactionId = (offer as? SubscribePackagesOffersResponse)?.transactionId ?: "-"
                        AnalyticsTracker.trackPayment(
                            PaymentDataModel(productName, totalAmount, automationId, "Balance", transactionId)
                        )
                    }
                }
            }
            // Variant 1 reads data as PlanListBody and then as DigitalWalletSavedCardResponse, so
            // data must be null or pass both casts. Success and error answers get identical list
            // handling.
            1 -> {
                val countMinusOne = SessionClock.count - 1
                SessionClock.count = countMinusOne
                countMinusOne.toString()
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchSequential(DelayedTaskAlt(), CacheExpiryCheckAlt())
                }
                if (apiResult is SuccessResult<*>) {
                    val result = apiResult.response
                    successFlag.element = (result.responseCode ?: defaultCode) == "200"
                    PaymentErrors.showError(result.responseCode ?: defaultCode, result, true)
                    val data = result.data as PlanListBody?
                    if (shouldSubscribe.element) {
                        val items = (data as DigitalWalletSavedCardResponse?)?.list
                        val sorted = if (data != null && items != null)
                            // compareByDescending on the Boolean puts isPrimary "1" items first,
                            // and the stable sort keeps the rest of the order. For example, [A
                            // "0", B "1", C "1"] becomes [B, C, A].
                            items.sortedWith(compareByDescending { it.isPrimary == "1" }) else null
                        if (data != null && items != null && sorted != null) {
                            // With a list present, the sorted copy goes to UpdateOfferListLambda
                            // through CoroutineLauncher, and billsState is not cleared here.
                            CoroutineLauncher.launch(null, UpdateOfferListLambda(viewModel, sorted))
                        } else {
                            // Re-reads and retries compareAndSet until the swap succeeds, so the
                            // empty list lands even if another writer changes billsState in
                            // between. sortBills then runs on the cleared state.
                            while (true) {
                                val current = viewModel.billsState.value
                                if (viewModel.billsState.compareAndSet(current, emptyList())) break
                            }
                            viewModel.sortBills()
                        }
                    } else {
                        // Without shouldSubscribe the bills are cleared the same way, but
                        // sortBills is not called.
                        while (true) {
                            val current = viewModel.billsState.value
                            if (viewModel.billsState.compareAndSet(current, emptyList())) break
                        }
                    }
                } else {
                    if (apiResult !is ErrorResult<*>) throw NoWhenBranchMatchedException()
                    val result = apiResult.response
                    successFlag.element = (result.responseCode ?: defaultCode) == "200"
                    PaymentErrors.showError(result.responseCode ?: defaultCode, result, true)
                    val errorData = result.data as PlanListBody?
                    val isAlreadySubscribed = result.responseCode == "993"
                    if (shouldSubscribe.element) {
                        val items = (errorData as DigitalWalletSavedCardResponse?)?.list
                        val sorted = if (errorData != null && items != null)
                            items.sortedWith(compareByDescending { it.isPrimary == "1" }) else null
                        if (errorData != null && items != null && sorted != null) {
                            CoroutineLauncher.launch(null, UpdateOfferListLambda(viewModel, sorted))
                        } else {
                            while (true) {
                                val current = viewModel.billsState.value
                                if (viewModel.billsState.compareAndSet(current, emptyList())) break
                            }
                            viewModel.sortBills()
                        }
                    } else {
                        while (true) {
                            val current = viewModel.billsState.value
                            if (viewModel.billsState.compareAndSet(current, emptyList())) break
                        }
                    }
                }
            }
            // Variant 2 repeats variant 0's countdown and branches. It picks the message key and
            // analytics event by the selected offer's service and records no payment.
            2 -> {
                val countMinusOne = SessionClock.count - 1
                SessionClock.count = countMinusOne
                countMinusOne.toString()
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // The delay here is DelayFifteenSecondsLambda and the check is
                    // CooldownCheckLambda. A check at 16000 ms with lastTime 0 sees 16000 > 15000
                    // and clears. With lastTime 5000 the gap is 11000, so nothing changes.
                    CoroutineLauncher.launchSequential(DelayFifteenSecondsLambda(), CooldownCheckLambda())
                }
                if (apiResult is SuccessResult<*>) {
                    val result = apiResult.response
                    successFlag.element = (result.responseCode ?: defaultCode) == "200"
                    PaymentErrors.showError(result.responseCode ?: defaultCode, result, true)
                    val offer = result.data as SubscribePackagesOffersResponse?
                } else {
                    if (apiResult !is ErrorResult<*>) throw NoWhenBranchMatchedException()
                    val result = apiResult.response
                    successFlag.element = (result.responseCode ?: defaultCode) == "200"
                    PaymentErrors.showError(result.responseCode ?: defaultCode, result, true)
                    val offer = result.data as SubscribePackagesOffersResponse?
                    val isAlreadySubscribed = result.responseCode == "993"
                    // When called from LoadSubscribeInfoLambda, shouldSubscribe is the BooleanRef
                    // just set above, so this needs code "200".
                    if (!isAlreadySubscribed && shouldSubscribe.element) {
                        // Locale.ROOT lets "LBS" match "lbs" on any device locale. No selected
                        // offer or no service gives null, which takes the general subscribe path.
                        val serviceType = viewModel.billRepo.selectedOffer()?.service?.lowercase(Locale.ROOT)
                        if (serviceType == "lbs") {
                            ComposeUtils.defaultText = "subscribeLbs"
                            AnalyticsTracker.instance.logEvent(" Location Based Offer")
                            AnalyticsTracker.instance.trackLogin(" Location Based Offer")
                        } else {
                            ComposeUtils.defaultText = "subscribeOffer"
                            AnalyticsTracker.instance.logEvent("Subscribe")
                            AnalyticsTracker.instance.trackLogin("Subscribe")
                        }
                        viewModel.fetchDashboard()
                        viewModel.mutableCardState.value = offer
                        viewModel.isRefreshingState.value = true
                    }
                }
            }
            else -> {
                // Any other variant reads the data as MyobSubscribePriceResponse and pairs
                // RetryDelayLambda with SessionExpiryCheck for its countdown.
                val countMinusOne = SessionClock.count - 1
                SessionClock.count = countMinusOne
                countMinusOne.toString()
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchSequential(RetryDelayLambda(), SessionExpiryCheck())
                }
                if (apiResult is SuccessResult<*>) {
                    val result = apiResult.response
                    successFlag.element = (result.responseCode ?: defaultCode) == "200"
                    PaymentErrors.showError(result.responseCode ?: defaultCode, result, true)
                    val response = result.data as MyobSubscribePriceResponse?
                } else {
                    if (apiResult !is ErrorResult<*>) throw NoWhenBranchMatchedException()
                    val result = apiResult.response
                    successFlag.element = (result.responseCode ?: defaultCode) == "200"
                    PaymentErrors.showError(result.responseCode ?: defaultCode, result, true)
                    val response = result.data as MyobSubscribePriceResponse?
                    val isAlreadySubscribed = result.responseCode == "993"
                    if (!isAlreadySubscribed && shouldSubscribe.element) {
                        // The Subscribe events are logged even when the data is null or its
                        // balance fails the test below.
                        AnalyticsTracker.instance.logEvent("Subscribe")
                        AnalyticsTracker.instance.trackLogin("Subscribe")
                        if (response != null) {
                            val balance = response.balance
                            // The refresh needs a non-empty balance for which i_2.F0 with
                            // "subscribe" and false returns true. Then the receipt, not the whole
                            // response, becomes card state, and the response goes on to
                            // BalanceDisplayLambda after HalfSecondDelayLambda.
                            if (balance != null && balance.length > 0 &&
                                i_2.F0(balance, "subscribe", false)) {
                                viewModel.fetchDashboard()
                                viewModel.mutableCardState.value = response.receipt
                                viewModel.isRefreshingState.value = true
                                CoroutineLauncher.launchSequential(HalfSecondDelayLambda(), BalanceDisplayLambda(viewModel, response))
                            }
                        }
                    }
                }
            }
        }
    }
}
