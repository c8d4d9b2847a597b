/*
 * Copies the chosen payment details from the checkout state into the bill state, then hands the
 * auto-debit fields to AutoDebitSyncTask through runTask. The draft store is emptied on every
 * call, but the rest runs only when syncEnabled is true. The bill state is updated twice: first
 * with the card, CNIC and product fields, then with a payment method and subtype chosen by whether
 * saved cards exist.
 */
package app.sync

import android.content.Context
import app.callbacks.CollectorCallback
import app.tasks.CoroutineLauncher.runTask
import kotlinx.coroutines.flow.update

class PaymentMethodSync(
    private val viewModel: CheckoutViewModel,
    private val syncEnabled: Boolean,
    private val appContext: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.draftStore.save("")
        if (!syncEnabled) return
        val collector = CollectorCallback(viewModel, 18)
        val checkoutState = viewModel.landlineConnectDataState
        val rawType = checkoutState.value.selectedPaymentMethod
        val cnic = checkoutState.value.cnic
        val maskedPan = checkoutState.value.maskedPan
        val autoDebitYear = checkoutState.value.autoDebitYear
        val autoDebitMonth = checkoutState.value.autoDebitMonth
        val autoDebitStatus = checkoutState.value.autoDebitStatus
        val autoDebitDateStr = checkoutState.value.autoDebitDateStr
        val autoDebitFrequency = checkoutState.value.autoDebitFrequency
        val state = viewModel.billState
        // Unrecognised types fall back to the card label: "BankAccount" gives "Bank Account",
        // while any string not listed gives "Credit / Debit Card".
        val paymentType = when (rawType) {
            "CreditCard"   -> "Credit / Debit Card"
            "BankAccount"  -> "Bank Account"
            "DigitalWallet"-> "Digital Wallet"
            else              -> "Credit / Debit Card"
        }
        state.update {
            it.copy(
                requestType = maskedPan,
                cardMask = maskedPan,
                cardType = maskedPan,
                payCellNo = cnic,
                cellNo = cnic,
                product = paymentType
            )
        }
        val savedCards = viewModel.cardListStoreLazy.value.savedCards.value
        // Saved cards give method "2" with subtype "0". With none, meaning a null or empty list,
        // the method is "1" and the subtype follows paymentEnabledState, "1" when it is true.
        if (!savedCards.isNullOrEmpty()) {
            state.update {
                it.copy(
                    paymentMethod = "2",
                    subtype = "0"
                )
            }
        } else {
            val initToken = if (viewModel.paymentEnabledState.value) "1" else "0"
            state.update {
                it.copy(
                    paymentMethod = "1",
                    subtype = initToken
                )
            }
        }
        runTask(
            null,
            AutoDebitSyncTask(
                viewModel,
                collector,
                appContext,
                autoDebitYear,
                autoDebitMonth,
                autoDebitDateStr,
                autoDebitFrequency,
                autoDebitStatus
            )
        )
    }
}
