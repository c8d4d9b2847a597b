package app.recharge2

import app.remote2.AppSession
import app.remote2.PaymentConstants
import yp.CoroutineLauncher

/**
 * Fills the view model for a prepaid balance recharge and launches the transaction; when isOneTime
 * is false it only clears isNumberValid.
 */
internal class PrepaidRechargeSetup(
    private val viewModel: RechargeViewModel,
    private val isOneTime: Boolean,
) {
    suspend fun run() {
        viewModel.isNumberValid.value = false
        if (isOneTime) {
            val onTransactionStarted = RechargeCallback(viewModel, 4)
            val selectedCard = viewModel.selectedCard
            viewModel.isValid = ""
            // With no saved cards, or when confirmation is skipped, no card details are copied and
            // prefix "1" is used; otherwise the selected card's fields are copied with prefix "2",
            // and a null card gives empty strings.
            if (viewModel.cardOptions.value.isEmpty() || viewModel.skipConfirm) {
                viewModel.selectedAmount = if (viewModel.isProcessing.value) "Recurring" else "Onetime"
                viewModel.rechargePrefix = "1"
            } else {
                viewModel.isValid = selectedCard.value?.token ?: ""
                viewModel.selectedProvider = selectedCard.value?.walletMsisdn ?: ""
                viewModel.rechargeMessage = selectedCard.value?.name ?: ""
                viewModel.rechargePrefix = "2"
                viewModel.selectedAmount = "Onetime"
            }
            // Any other payment method leaves packageTypeLabel as it was.
            when (viewModel.paymentMethod.value) {
                "CreditCard" -> viewModel.packageTypeLabel = "Credit / Debit Card"
                "BankAccount" -> viewModel.packageTypeLabel = "Bank Account"
                "DigitalWallet" -> viewModel.packageTypeLabel = "Digital Wallet"
            }
            viewModel.selectedProviderPrefix = AppSession.secondaryMsisdn
            viewModel.selectedCardToken = viewModel.normalizedNumber.value
            viewModel.selectedCardholderName = viewModel.amountText.value
            viewModel.selectedCardId = "balance"
            viewModel.selectedCardNumber = PaymentConstants.cipherText
            viewModel.currentStepLabel = PaymentConstants.cipherText
            viewModel.errorMessage = "PrepaidBalanceRecharge"
            // The match ignores case, so "Prepaid" gives "2" here and "4" below, and anything else
            // gives "1" and "0".
            viewModel.cardTypeName = if (viewModel.lastRechargeNumber.equals("prepaid", true)) "2" else "1"
            viewModel.validationMessage = if (viewModel.lastRechargeNumber.equals("prepaid", true)) "4" else "0"
            // Launched only after every field above is set.
            CoroutineLauncher.launch(null, RechargeLambda(viewModel, onTransactionStarted, null))
        }
    }
}
