/*
 * Forwards the input string unchanged to the bill repository's submit call.
 */
package app.billpayment

class FetchBillStateCoroutine(private val viewModel: BillPaymentViewModel, private val input: String) {
    suspend fun run() {
        viewModel.getBillDetailsRepository().submit(
            input,
        )
    }
}
