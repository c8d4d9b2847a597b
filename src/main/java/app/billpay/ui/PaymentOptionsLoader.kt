/*
 * Submits an empty payment request and, for subscriptions only, copies saved-card, payment-method
 * and bill details from the view model's states into its plain fields, then hands a follow-up job
 * to CoroutineLauncher. The new flow fills recurring or one-time, receipt and card fields and
 * launches a report job built with wallet action 7. The other flow fills page number, due date and
 * network-dependent labels and launches a profile request with action 8. State holders are fetched
 * at the start, but their values are read only inside each branch.
 */
package app.billpay.ui

import android.content.Context
import ixsavex.response.OfferInnerResponseItem
import appstate.AppUtils
import app.payment.checkout.WalletActionLambda
import app.recharge.SavedCardItemListResponse
import app.remote2.AppSession
import app.remote2.PaymentConstants
import kotlinx.coroutines.flow.update
import yp.CoroutineLauncher

/**
 * Construction only stores the flags and context; all reads and writes happen when the instance is
 * invoked.
 */
class PaymentOptionsLoader(private val viewModel: PaymentViewModel, private val isSubscription: Boolean, private val useNewFlow: Boolean, private val context: Context) {
    suspend operator fun invoke() {
        val selectedCategory = viewModel.enteredNumberState
        val cycleDays = viewModel.billDetailsState
        val cardPayload = viewModel.cardRepository
        // The branching below runs after submit returns and depends only on the constructor flags,
        // not on the response.
        viewModel.getPaymentRequest().submit("").also { mobileResponse ->
            if (isSubscription) {

                val rechageDesc = viewModel.selectedBillState

                if (useNewFlow) {
                    val teleContext = WalletActionLambda(
                        viewModel,
                        7
                    )
                    // Cleared first so that the no-saved-card path leaves an empty account number
                    // rather than an older one.
                    viewModel.accountNumber = ""
                    // Postpaid always takes the else branch.
                    val hasSavedCards = (cardPayload.cardOptions.value.isNotEmpty() && !viewModel.isPostpaid)
                    // With saved cards, the selected bill state supplies token, wallet MSISDN and
                    // name, and the channel becomes "2"; a null selection blanks all three.
                    if (hasSavedCards) {
                        val savedCard = rechageDesc.value
                        viewModel.accountNumber = savedCard?.token ?: ""
                        viewModel.ownerName = savedCard?.walletMsisdn ?: ""
                        viewModel.billingCycle = savedCard?.name ?: ""
                        viewModel.channelCode = "2"
                        viewModel.lastBillMonth = "Onetime"
                    } else {
                        viewModel.channelCode = "1"
                        // Without saved cards, the card switch decides the mode: on gives
                        // "Recurring", off gives "Onetime".
                        viewModel.lastBillMonth = if (viewModel.isCardSelectedState.value) "Recurring" else "Onetime"
                    }

                    val paymentName = viewModel.paymentMethodState.value
                    // Any other method name leaves lastPaymentDate with whatever value it already
                    // had.
                    when (paymentName) {
                        "CreditCard" -> {
                            viewModel.lastPaymentDate = "Credit / Debit Card"
                        }
                        "BankAccount" -> {
                            viewModel.lastPaymentDate = "Bank Account"
                        }
                        "DigitalWallet" -> {
                            viewModel.lastPaymentDate = "Digital Wallet"
                        }
                    }


                    (cycleDays.value as OfferInnerResponseItem?)?.let { billItem ->
                        viewModel.lastPaymentRef = billItem?.name ?: ""
                        // This block runs only for non-null bill details; otherwise all these
                        // fields keep their prior values.
                        viewModel.defaultPin = AppUtils.getItemLabel(billItem)
                        viewModel.lastTransactionId = billItem.id ?: ""
                        val attrs = billItem.attributes
                        viewModel.lastErrorCode = attrs?.errorCode ?: ""
                        viewModel.lastErrorMessage = attrs?.errorMessage ?: ""
                        // An empty or missing receipt URL falls back to the fixed string "56789".
                        viewModel.lastReceiptUrl = if (attrs?.receiptUrl.orEmpty().isNotEmpty()) attrs?.receiptUrl.orEmpty() else "56789"
                        viewModel.cardHolderName = AppUtils.getAmountLabel(billItem)
                        viewModel.cardBrand = attrs?.cardBrand ?: ""
                        viewModel.cardLast4 = attrs?.cardLast4 ?: ""
                        viewModel.cardExpiry = attrs?.cardExpiry ?: ""
                    }

                    viewModel.defaultPassword = AppSession.secondaryMsisdn
                    // The entered number must be a non-null String, or this cast throws.
                    viewModel.defaultPhoneNumber = selectedCategory.value as String
                    viewModel.msisdnState.update { viewModel.defaultPhoneNumber }
                    viewModel.defaultDueAmount = "2"
                    viewModel.placeholderValue = PaymentConstants.cipherText
                    viewModel.serviceType = PaymentConstants.cipherText
                    // Quantity is "2" only when AppUtils.isBridavexPrepaid() returns true;
                    // otherwise "1".
                    viewModel.defaultQuantity =
                        if (!AppUtils.isBridavexPrepaid()) "1" else "2"

                    // The report job receives the wallet context built with action 7 above.
                    CoroutineLauncher.launch(null) { ReportLambda(viewModel, teleContext)() }
                } else {
                    val teleContext = WalletActionLambda(
                        viewModel,
                        8
                    )

                    viewModel.accountNumber =
                        ""
                    val hasSavedCards = (cardPayload.cardOptions.value.isNotEmpty() && !viewModel.isPostpaid)
                    if (hasSavedCards) {
                        val savedCard = rechageDesc.value
                        viewModel.accountNumber = savedCard?.token ?: ""
                        viewModel.ownerName = savedCard?.walletMsisdn ?: ""
                        // This branch takes billingCycle from walletId rather than name.
                        viewModel.billingCycle = savedCard?.walletId ?: ""
                        viewModel.channelCode = "2"
                        viewModel.defaultPageNumber =
                            "0"
                    } else {
                        viewModel.channelCode = "1"
                        // Without saved cards the card switch picks the page: on gives "1", off
                        // gives "0", matching the saved-card value.
                        viewModel.defaultPageNumber = if (viewModel.isCardSelectedState.value) "1" else "0"
                    }

                    val paymentName = viewModel.paymentMethodState.value
                    when (paymentName) {
                        "CreditCard" -> {
                            viewModel.lastPaymentDate = "Credit / Debit Card"
                        }
                        "BankAccount" -> {
                            viewModel.lastPaymentDate = "Bank Account"
                        }
                        "DigitalWallet" -> {
                            viewModel.lastPaymentDate = "Digital Wallet"
                        }
                    }

                    // Three fields get the same entered number, which must again be a non-null
                    // String.
                    viewModel.pendingNote = selectedCategory.value as String
                    viewModel.providerName = selectedCategory.value as String
                    viewModel.planName = selectedCategory.value as String
                    (cycleDays.value as OfferInnerResponseItem?).let { billItem ->
                        var attrs = billItem?.attributes
                        // Truncates the due date, e.g. "12.7" gives "12"; missing gives "0"; empty
                        // or non-numeric also gives "0".
                        viewModel.defaultPin = (attrs?.dueDate ?: "0").toDoubleOrNull()?.toInt()?.toString() ?: "0"
                        // This let has no safe call, so a null bill item still runs it, giving
                        // defaultPin "0" and empty text fields.
                        viewModel.dueDateText = attrs?.dueDate ?: ""
                        viewModel.lastErrorCode = attrs?.errorCode ?: ""
                        viewModel.lastErrorMessage = attrs?.errorMessage ?: ""
                    }

                    // The network name is compared ignoring case, so "CHARJI" also picks the Evo
                    // labels.
                    if (AppSession.getNetwork().equals("Charji", ignoreCase = true)) {
                        viewModel.selectedTabLabel = "Evo prepaid recharge"
                        viewModel.friendBillLabel = "Linked Number"
                    } else {
                        viewModel.selectedTabLabel = "Land line bill"
                        viewModel.friendBillLabel = "Friend Bill"
                    }
                    // The profile job gets the action-8 wallet context plus the Android Context
                    // passed in.
                    CoroutineLauncher.launch(null) { ProfileRequestLambda(viewModel, teleContext, context)() }
                }
            }
        }
    }

}
