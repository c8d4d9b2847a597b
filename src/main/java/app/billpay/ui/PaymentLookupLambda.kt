/*
 * Submits the stored request value through the view model's payment request.
 */
package app.billpay.ui

class PaymentLookupLambda(
    private val viewModel: PaymentViewModel,
    private val requestValue: String
) {
    suspend operator fun invoke() {
        viewModel.getPaymentRequest().submit(requestValue)
    }
}
