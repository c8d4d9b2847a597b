package app.recharge2

import android.content.Context
import app.forms.showMessage
import app.serial.gamma.DigitalWalletTransfer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.response.BillDetailResponse

/**
 * The subscriber-type answer's follow-up (ResultCollector 0, RechargeSubmitCollector): fills the view model from the
 * subscriber's details; a prepaid number becomes the current transfer and goes on (the wallet OTP for JazzCash, else
 * the payment: the first commit's recoverFromError, declared nowhere, is continuePayment, which nothing else calls), any
 * other gets a message. Declared nowhere; written from its callers. No details: nothing.
 */
class SubscriberDetailsLambda(private val viewModel: RechargeViewModel, private val jazzCash: Ref.BooleanRef,
                              private val context: Context?, private val info: BillDetailResponse?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = info ?: return
        val isJazzCash = jazzCash.element
        viewModel.maxAmount.update { info.maximumAmount ?: "" }
        viewModel.balance.update { info.minimumAmount ?: "" }
        // lastRechargeNumber holds the subscriber type and lastRechargeAmount holds
        // the network. The checks below compare them to "prepaid" and "Charji".
        viewModel.lastRechargeNumber = info.subscriberType ?: ""
        viewModel.lastRechargeAmount = info.network ?: ""
        // Only prepaid subscribers go on to payment. Others get a snackbar instead.
        if ((info.subscriberType ?: "").equals("prepaid", true)) {
            val charji = viewModel.lastRechargeAmount.equals("Charji", true)
            // The operation type is "3" for Charji, otherwise "4"; the subtype is "2" (prepaid); the
            // product is "evo_balance" for Charji, otherwise "balance". A Bridavex network leaves the
            // number field empty.
            val s = DigitalWalletTransfer(
                walletType = viewModel.paymentProvider.value,
                ecareNameEn = if (charji) "Evo prepaid recharge" else "",
                ecareNameUr = if (charji) "Evo prepaid recharge" else "",
                payCellNo = viewModel.normalizedNumber.value,
                operationType = if (charji) "3" else "4",
                subtype = "2",
                rechargeType = "PrepaidBalanceRecharge",
                product = if (charji) "evo_balance" else "balance",
                amount = viewModel.amountText.value,
                totalAmount = viewModel.amountText.value,
                walletMsisdn = viewModel.subscriberName.value,
                walletOtp = viewModel.otpInput.value,
                ptclNo = if (viewModel.lastRechargeAmount.equals("Bridavex", true)) "" else viewModel.normalizedNumber.value,
                usecase = "recharge",
                networkType = viewModel.lastRechargeAmount,
                subscriberType = viewModel.lastRechargeNumber,
                token = if (isJazzCash) viewModel.selectedCard.value?.token ?: "" else "",
            )
            // Stored as the current transfer so later steps read it back through currentTransfer().
            viewModel.account.transfer = s
            if (isJazzCash && context != null) {
                viewModel.defaultProvider = "jazzcash"
                viewModel.initialize(context)
            } else {
                CoroutineScope(Dispatchers.Main).launch { viewModel.continuePayment(viewModel.paymentProvider.value) }
            }
        } else {
            showMessage(viewModel.strings.getLabel("RECHARGE_SCREEN_lbl_select_prepaid_number"))
        }
    }
}
