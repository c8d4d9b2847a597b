/*
 * Routes a subscribe click to a payment path chosen by the action key: card checkout, wallet
 * payment, or balance payment with fallbacks. The key is tested in two steps, first against
 * "CreditCard", then against "UseBalance" and "DigitalWallet". A key that matches none of these
 * does nothing. All the payment work is delegated to BillPaymentViewModel.
 */
package app.payment.checkout

import android.content.Context
import app.billpay.ui.BillPaymentViewModel
import app.collections.Item
import offers.OfferItem

/*
 Click handler of the subscribe button for the chosen payment method.
*/
class PaymentMethodClickAction(
    val actionKey: String,
    val viewModel: BillPaymentViewModel,
    val appContext: Context,
    val balanceSelected: Boolean,
    val balanceFallback: Boolean,
    val selectedPaymentMethod: Item?,
    val redirectUrl: String
) : () -> Unit {
    override fun invoke() {
        if (actionKey == "CreditCard") {
            viewModel.isPostpaid = false
            // Card entry opens when no cards are saved or none is selected; paying with a saved
            // card needs both. isPostpaid is cleared on either path.
            if (viewModel.cardsRepository.savedCards.value.isEmpty() || viewModel.selectedCard.value == null) {
                viewModel.openCardEntry(appContext)
            } else {
                viewModel.payWithSavedCard(appContext)
            }
        }

        if (actionKey != "UseBalance") {
            if (actionKey == "DigitalWallet") {
                val selected = viewModel.selectedWallet.value
                val walletName = (selected as OfferItem?)?.name
                // The Ixrorix match is case-sensitive. Passing true requires a non-Ixrorix or
                // unnamed wallet, a non-empty wallet list and a linked wallet.
                if (walletName == null || !walletName.contains("Ixrorix", false)) {
                    if (viewModel.walletState.wallets.value.isNotEmpty() && viewModel.linkedWallet != null) {
                        viewModel.payWithWallet(appContext, true)
                    } else {
                        viewModel.payWithWallet(appContext, false)
                    }
                } else {
                    viewModel.payWithWallet(appContext, false)
                }
            }
        } else {
            if (balanceSelected) {
                viewModel.offerHolder.selectedOffer()?.let {
                    viewModel.onBalancePayment?.invoke(true, it)
                }
            } else if (balanceFallback) {
                if ((selectedPaymentMethod as OfferItem?)?.details?.balanceFlag == "1") {
                    viewModel.confirmSubscription()
                } else if ((selectedPaymentMethod as OfferItem?)?.details?.creditFlag == "1") {
                    viewModel.confirmSubscription()
                } else {
                    viewModel.offerHolder.selectedOffer()?.let {
                        viewModel.onBalancePayment?.invoke(true, it)
                    }
                }
            } else {
                // SubscriptionCard passes paymentMethodCode as redirectUrl, so that code is the
                // value opened here.
                viewModel.openRedirect(redirectUrl)
            }
        }
    }
}
