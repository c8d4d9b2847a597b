package payment

/** The actions of RechargeScreenKt.PaymentReceipt over PaymentViewModel, declared nowhere, written from that caller: 5 closes the receipt dialog. */
class PaymentActions(val viewModel: PaymentViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.showReceipt.value = false
    }
}
