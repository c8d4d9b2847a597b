package app.billpayment

class FetchPaymentStateCoroutine(private val viewModel: BillPaymentViewModel, private val input: String) {
    suspend fun run() {
        // input is forwarded unchanged, and any exception from submit reaches the caller.
        viewModel.getBillDetailsRepository().submit(
            input,
        )
    }
}
