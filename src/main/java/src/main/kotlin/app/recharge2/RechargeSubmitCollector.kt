package app.recharge2

import android.content.Context
import app.serial.gamma.DigitalWalletTransfer
import app.remote2.PaymentErrors
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import payment.response.SubscriberTypeResponse
import result.ApiResult
import result.ErrorResult
import result.SuccessResult
import app.forms.SnackbarMessages
import ui2.hideLoading
import java.util.Locale

/**
 * Collects the subscriber-type result and lowers the shared loading counter that IncrementCounter
 * raises.
 */
class RechargeSubmitCollector(private val viewModel: RechargeViewModel, private val isJazzCash: Boolean, private val context: Context) : FlowCollector<ApiResult<SubscriberTypeResponse>> {
    override suspend fun emit(result: ApiResult<SubscriberTypeResponse>) {
        // SessionClock.count tracks requests still pending. Each emission lowers it by one.
        SessionClock.count--
        "${SessionClock.count}"
        // Clamping to zero keeps extra emissions from leaving the count negative, so a later
        // increment still starts at one.
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }else{
            CoroutineLauncher.launchWithTimeout({ delay(1000) }) {}
        }
        when (result) {

            is SuccessResult -> {


                PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                val info = result.response.data
            }

            is ErrorResult -> {


                PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                val info = result.response.data
                // A "993" response only shows the error and leaves the view model unchanged.
                if (result.response.responseCode != "993") {
                    viewModel.maxAmount.update { info?.maximumAmount ?: "" }
                    viewModel.balance.update { info?.minimumAmount ?: "" }
                    // lastRechargeNumber holds the subscriber type and lastRechargeAmount holds
                    // the network. The checks below compare them to "prepaid" and "Charji".
                    viewModel.lastRechargeNumber = info?.subscriberType ?: ""
                    viewModel.lastRechargeAmount = info?.network ?: ""
                    // Only prepaid subscribers go on to payment. Others get a snackbar instead.
                    if ((info?.subscriberType ?: "").equals("prepaid", true)) {
                        val s: DigitalWalletTransfer

                        // This branch runs only for prepaid, so the derived fields reduce as
                        // follows. The fifth argument is "3" for Charji, otherwise "4". The sixth
                        // is always "2". The ninth is "evo_balance" for Charji, otherwise
                        // "balance". The description is "Evo prepaid recharge" for Charji,
                        // otherwise "". A Bridavex network leaves the number field empty. The CVV is
                        // sent only for JazzCash with a selected card.
                        s = DigitalWalletTransfer(viewModel.currentNumber.value,
                                "",
                                "",
                                viewModel.normalizedNumber.value,
                                if (!viewModel.lastRechargeAmount.equals("Charji", true) && viewModel.lastRechargeNumber.equals("prepaid", true)) "4" else if (viewModel.lastRechargeAmount.equals("Charji", true) && viewModel.lastRechargeNumber.equals("prepaid", true)) "3" else "0",
                                if (viewModel.lastRechargeNumber.equals("prepaid", true)) "2" else "1",
                                "",
                                "PrepaidBalanceRecharge",
                                if ((!viewModel.lastRechargeAmount.equals("Charji", true) && viewModel.lastRechargeNumber.equals("prepaid", true)) || !viewModel.lastRechargeAmount.equals("Charji", true) || !viewModel.lastRechargeNumber.equals("prepaid",
                                                true)) "balance" else "evo_balance",
                                viewModel.currentSegment.value,
                                viewModel.currentSegment.value,
                                viewModel.subscriberName.value,
                                viewModel.otpInput.value,
                                    if ((viewModel.lastRechargeNumber.lowercase(Locale.ROOT).equals("prepaid") && viewModel.lastRechargeAmount.equals("Charji", true))) "Evo prepaid recharge" else if (viewModel.lastRechargeAmount.equals("Charji", true)) "Evo postpaid bill" else "",
                                if (viewModel.lastRechargeAmount.equals("Bridavex", true)) "" else viewModel.normalizedNumber.value,
                                "",
                                "",
                                "recharge",
                                viewModel.lastRechargeAmount,
                                viewModel.lastRechargeNumber,
                                if(isJazzCash && viewModel.selectedCardState != null){viewModel.selectedCardState?.cvv() ?: ""}else{""},
                                checkbutton1 = "recharge"
                        )
                        // Stored as the current transfer so later steps can read it back through
                        // getCurrent(), as TitleLoader does.
                        viewModel.account().setCurrent(s)

                        if (isJazzCash){
                            viewModel.defaultProvider = "jazzcash"

                            CoroutineLauncher.launch(null) { viewModel.applyDetails(context) }

                        }else{
                            CoroutineScope(Dispatchers.Main).launch { viewModel.recoverFromError() }
                        }
                    } else {
                        SnackbarMessages.showMessage(viewModel.strings().getString("RECHARGE_SCREEN_lbl_select_prepaid_number"))
                    }

                }
            }
        }
    }
}
