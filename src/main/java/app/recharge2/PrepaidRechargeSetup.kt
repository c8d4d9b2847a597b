/*
 * Fills the recharge view model's payment fields for a prepaid balance recharge, then launches
 * RechargeLambda with a mode 4 RechargeCallback. isNumberValid is always cleared. All other steps
 * run only when isOneTime is true.
 */
package app.recharge2

import app.remote2.AppSession
import app.remote2.PaymentConstants
import yp.CoroutineLauncher

internal class PrepaidRechargeSetup(
    private val viewModel: RechargeViewModel,
    private val isOneTime: Boolean,
) {
    suspend fun run() {
        viewModel.isNumberValid.value = false
        if (isOneTime) {
            val onTransactionStarted = RechargeCallback(viewModel, 4)
            val selectedCard = viewModel.selectedCard
            viewModel.errorDetail = ""
            // With no card options, or when skipConfirm is set, lastOtp is "1" and the label
            // follows isProcessing. Otherwise the selected card fills the three text fields and
            // lastOtp is "2".
            if (viewModel.cardOptions.value.isEmpty() || viewModel.skipConfirm) {
                viewModel.oneTimeLabel = if (viewModel.isProcessing.value) "Recurring" else "Onetime"
                viewModel.lastOtp = "1"
            } else {
                // If no card is selected, these three fields become empty strings rather than
                // null.
                viewModel.errorDetail = selectedCard.value?.token ?: ""
                viewModel.footerText = selectedCard.value?.walletMsisdn ?: ""
                viewModel.headerText = selectedCard.value?.name ?: ""
                viewModel.lastOtp = "2"
                viewModel.oneTimeLabel = "Onetime"
            }
            // Any other payment method value, including null, leaves lastCity unchanged.
            when (viewModel.paymentMethod.value) {
                "CreditCard" -> viewModel.lastCity = "Credit / Debit Card"
                "BankAccount" -> viewModel.lastCity = "Bank Account"
                "DigitalWallet" -> viewModel.lastCity = "Digital Wallet"
            }
            viewModel.lastCnic = AppSession.secondaryMsisdn
            viewModel.lastEmail = viewModel.normalizedNumber.value
            viewModel.lastName = viewModel.amountText.value
            viewModel.partiallyPaidLabel = "balance"
            viewModel.descriptionText = PaymentConstants.cipherText
            viewModel.hintText = PaymentConstants.cipherText
            viewModel.billLabel = "PrepaidBalanceRecharge"
            // The match ignores case, so "PREPAID" also gives "2" here and "4" below. Any other
            // value gives "1" and "0".
            viewModel.lastAddress = if (viewModel.lastRechargeNumber.equals("prepaid", true)) "2" else "1"
            viewModel.noteText = if (viewModel.lastRechargeNumber.equals("prepaid", true)) "4" else "0"
            CoroutineLauncher.launch(null) { RechargeLambda(viewModel, onTransactionStarted)() }
        }
    }
}
