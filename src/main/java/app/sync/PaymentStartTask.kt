package app.sync

import android.content.Context
import kotlinx.coroutines.flow.update

/**
 * The first step of startCardPayment; ConditionalCloseAction runs after it. With a card chosen it fills
 * the bill state the gateway payment is made from: the saved landline form's CNIC as the paying and
 * charged number, the label of its payment method, and the method and subtype. Without a card chosen
 * nothing changes.
 */
class PaymentStartTask(
    private val viewModel: CheckoutViewModel,
    private val cardSelected: Boolean,
    private val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!cardSelected) return
        val checkoutData = viewModel.landlineConnectDataState.value
        val cnic = checkoutData.cnic
        // Any unrecognised method falls back to the card label, the same as "CreditCard".
        val paymentType = when (checkoutData.selectedPaymentMethod) {
            "CreditCard" -> "Credit / Debit Card"
            "BankAccount" -> "Bank Account"
            "DigitalWallet" -> "Digital Wallet"
            else -> "Credit / Debit Card"
        }
        val state = viewModel.billState
        state.update { it.copy(payCellNo = cnic, cellNo = cnic, product = paymentType) }
        // With saved cards the method is "2" with subtype "0". Otherwise it is "1" and the subtype is
        // "1" only when saving the card is enabled.
        val savedCards = viewModel.cardListStoreLazy.value.savedCards.value
        if (!savedCards.isNullOrEmpty()) {
            state.update { it.copy(paymentMethod = "2", subtype = "0") }
        } else {
            val subtype = if (viewModel.paymentEnabledState.value) "1" else "0"
            state.update { it.copy(paymentMethod = "1", subtype = subtype) }
        }
    }
}
