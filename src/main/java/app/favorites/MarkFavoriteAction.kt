package app.favorites

import app.billpay.ui.BillPaymentViewModel

/** The receipt's "mark as favourite" (ReceiptScreenContent): opens the mark-as-favourite screen for the number paid for. */
class MarkFavoriteAction(private val viewModel: BillPaymentViewModel) : () -> Unit {
    override fun invoke() = viewModel.navigateToPayment()
}
