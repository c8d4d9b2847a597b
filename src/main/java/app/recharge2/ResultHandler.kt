/*
 * Routes each collected API result by the branch number fixed at construction, casting the value
 * to ApiResult and its response to WrappedResponse. Every branch except 1 lowers the SessionClock
 * loading counter that StreamLoader raised. It hides the spinner at zero or else schedules a 15 s
 * expiry check. Success and error results carry a payload that is read the same way, shown through
 * the payment error handler and stored in view model state. Branch 0 can go on to start a payment;
 * the others fill denominations, bundle options, bill groups or the selected bundle.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.app.util2.CoroutineLauncher
import app.forms.SnackbarMessages
import app.forms.hideLoading
import app.forms.showError
import app.recharge.DigitalWalletSavedCardResponse as GenerateAccountResponse
import app.remote2.WrappedResponse
import work.space.superapp.config.constants.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.serial.alpha.RechargeOffersResponse as BillGroupList
import payment.response.BundleOption
import payment.response.AmountListResponse as DenominationList
import app.remote2.PaymentErrors as ResponseHandler
import payment.response.BillDetailResponse as SubscriberInfo

// Collects API results for the recharge screen; branch selects which request the result belongs to
class ResultHandler(
    private val viewModel: RechargeViewModel,
    private val branch: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any branch outside 0..3 lands in else, which is where FlowCollectLambda's 4 goes; each
        // cast throws ClassCastException if the value is of another type.
        when (branch) {
            0 -> {
                val result = value as ApiResult<*>
                // Example: two StreamLoader starts leave count at 2. The first result drops it to
                // 1 and schedules the expiry check; the second reaches 0 and hides the spinner. A
                // result with no matching start goes from 0 to -1 and is clamped back to 0.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // SessionExpiryLambda zeroes the counter and hides the spinner only if more
                    // than 15 s have passed since the last StreamLoader start, so a reply that
                    // never arrives does not keep the counter raised once the check runs.
                    CoroutineLauncher.launch3({}, { SessionExpiryLambda()(Unit) })
                }
                when (result) {
                    // Both outcomes take the same steps (an answer or the cached one): only the 993 code stops here.
                    is ApiResult.SuccessResult<*>, is ApiResult.ErrorResult<*> -> {
                        val err = result.response as WrappedResponse<*>
                        ResponseHandler.showError(err.responseCode ?: "0", err, true)
                        // The payload may be null, and every field read below then falls back to
                        // an empty string; with code other than 993, a null payload fails the
                        // prepaid test and shows the select-prepaid snackbar.
                        val data = err.data as SubscriberInfo?
                        if (err.responseCode != "993") {
                            viewModel.maxAmount.value = data?.maximumAmount ?: ""
                            viewModel.balance.value = data?.minimumAmount ?: ""
                            val nn = data?.subscriberType ?: ""
                            viewModel.lastRechargeNumber = nn
                            viewModel.lastRechargeAmount = data?.network ?: ""
                            // Only a subscriber type equal to prepaid in any letter case goes on
                            // to payment; the payment method then picks card or scratch card, and
                            // any other method does nothing.
                            if ((data?.subscriberType ?: "").equals("prepaid", ignoreCase = true)) {
                                if (viewModel.paymentMethod.value == "CreditCard") {
                                    // Card payment needs the normalized number to begin with the
                                    // exact text 03; for example 0300 passes, while 3000 shows the
                                    // error below.
                                    if (viewModel.normalizedNumber.value.startsWith("03", ignoreCase = false)) {
                                        // Validation runs before loadInitialData, and its single
                                        // result is passed to both payWithCard and
                                        // onCardPaymentFinished.
                                        val valid = viewModel.validateInputs(viewModel.skipConfirm)
                                        viewModel.loadInitialData()
                                        CoroutineLauncher.launch3(
                                            { viewModel.payWithCard(valid) },
                                            { viewModel.onCardPaymentFinished(valid) }
                                        )
                                    } else {
                                        showError(viewModel.strings.get("COMMON_SCREEN_lbl_enter_bridavex_number"))
                                    }
                                } else if (viewModel.paymentMethod.value == "ScratchCard") {
                                    // The BooleanRef starts false and is handed to
                                    // rechargeWithScratchCard; number and amount are read here,
                                    // before card options are cleared, so the IO coroutine gets
                                    // the values seen at this moment.
                                    val skip = Ref.BooleanRef()
                                    val number = viewModel.normalizedNumber.value
                                    val amount = viewModel.scratchCardInput.value
                                    viewModel.cardOptions.value = emptyList()
                                    CoroutineScope(Dispatchers.IO).launch {
                                        viewModel.rechargeWithScratchCard(number, amount, skip)
                                    }
                                }
                            } else {
                                SnackbarMessages.showMessage(
                                    viewModel.strings.get("RECHARGE_SCREEN_lbl_select_prepaid_number")
                                )
                            }
                        }
                    }
                }
            }
            // Branch 1 leaves the loading counter unchanged. Both outcomes split the denomination
            // list and then start the amount update loop, in that order, on the main dispatcher.
            1 -> {
                when (val result = value as ApiResult<*>) {
                    is ApiResult.SuccessResult<*> -> {
                        val response = result.response as WrappedResponse<*>
                        ResponseHandler.showError(response.responseCode ?: "0", response, false)
                        val data = response.data as DenominationList?
                        CoroutineScope(Dispatchers.Main).launch {
                            SplitListLambda(viewModel, data)(null)
                            viewModel.startAmountUpdateLoop()
                        }
                    }
                    is ApiResult.ErrorResult<*> -> {
                        val err = result.response as WrappedResponse<*>
                        ResponseHandler.showError(err.responseCode ?: "0", err, false)
                        val data = err.data as DenominationList?
                        CoroutineScope(Dispatchers.Main).launch {
                            SplitListLambda(viewModel, data)(null)
                            viewModel.startAmountUpdateLoop()
                        }
                    }
                }
            }
            2 -> {
                val result = value as ApiResult<*>
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launch3({}, { SessionExpiryLambda()(Unit) })
                }
                // A null payload or a null list gives an empty list, so bundleOptions is replaced
                // on every result rather than keeping old options.
                val bundlesToUse = when (result) {
                    is ApiResult.SuccessResult<*> -> {
                        val d = (result.response as WrappedResponse<*>).data as GenerateAccountResponse?
                        d?.list ?: emptyList()
                    }
                    is ApiResult.ErrorResult<*> -> {
                        val d = (result.response as WrappedResponse<*>).data as GenerateAccountResponse?
                        d?.list ?: emptyList()
                    }
                }
                viewModel.bundleOptions.value = bundlesToUse
            }
            3 -> {
                val result = value as ApiResult<*>
                // This holds the state object, not its text; the value is read after billGroups
                // has been replaced, for either outcome and even when the payload is null.
                val amountText = viewModel.amountText
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launch3({}, { SessionExpiryLambda()(Unit) })
                }
                when (result) {
                    is ApiResult.SuccessResult<*> -> {
                        val response = result.response as WrappedResponse<*>
                        ResponseHandler.showError(response.responseCode ?: "0", response, true)
                        viewModel.billGroups = response.data as BillGroupList?
                    }
                    is ApiResult.ErrorResult<*> -> {
                        val err = result.response as WrappedResponse<*>
                        ResponseHandler.showError(err.responseCode ?: "0", err, true)
                        viewModel.billGroups = err.data as BillGroupList?
                    }
                }
                viewModel.selectBundleForAmount(amountText.value)
            }
            else -> {
                val result = value as ApiResult<*>
                // selectedBundle is read once up front, and the reply payload, possibly null, is
                // written into it whichever outcome arrives.
                val bundle = viewModel.selectedBundle
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // This is the same 15 s check as in the other branches, run through
                    // SessionTimeoutLambda3, whose code matches SessionExpiryLambda.
                    CoroutineLauncher.launch3({}, { SessionTimeoutLambda3()(Unit) })
                }
                when (result) {
                    is ApiResult.SuccessResult<*> -> {
                        val response = result.response as WrappedResponse<*>
                        ResponseHandler.showError(response.responseCode ?: "0", response, true)
                        bundle.value = response.data as BundleOption?
                    }
                    is ApiResult.ErrorResult<*> -> {
                        val err = result.response as WrappedResponse<*>
                        ResponseHandler.showError(err.responseCode ?: "0", err, true)
                        bundle.value = err.data as BundleOption?
                    }
                }
            }
        }
    }
}
