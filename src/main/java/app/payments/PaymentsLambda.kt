package app.payments

import payments.PaymentsViewModel

/**
 * The Payments tab graph's number dropdown selection (PaymentGraphCard, kind 9), declared in no file and written from
 * that call: the picked number becomes the selected one (cnicValue) and the history of the date range is loaded for it.
 */
class PaymentsLambda(private val viewModel: PaymentsViewModel, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(value: Any?, index: Any?) {
        viewModel.inputNumber.value = value as String
        viewModel.recipientId.value = value
        viewModel.fetchHistoryByDateRange()
    }
}
