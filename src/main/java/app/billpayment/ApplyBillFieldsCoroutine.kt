/*
 * Copies loaded bill details into the view model's payment flows, shows the success state, then
 * logs the payment. The getters feed flows by position, not by name: getBillAccountNumber fills
 * amount, getTransactionId transactionId, getPaymentMode paymentMode, getTime paymentTime and
 * getDate paymentDate, each null stored as an empty string.
 */
package app.billpayment

import app.billpayment.LoadBillLambda
import app.logger.PaymentAnalytics
import app.cart.PaymentDataModel
import kotlinx.coroutines.flow.update

class ApplyBillFieldsCoroutine(private val viewModel: BillPaymentViewModel, private val details: LoadBillLambda) {
    operator fun invoke() {
        val token = details.getBillAccountNumber()
        val subscriberName = details.getTransactionId()
        val accountNumber = details.getPaymentMode()
        val dueDate = details.getTime() ?: ""
        val address = details.getDate() ?: ""
        viewModel.paymentDate.update { address }
        viewModel.paymentTime.update { dueDate }
        viewModel.paymentMode.update { accountNumber ?: "" }
        viewModel.amount.update { token ?: "" }
        viewModel.transactionId.update { subscriberName ?: "" }
        viewModel.isSuccessVisible.value = true
        // transactionId is read back after its update, so a null id is logged as an empty string,
        // while token is passed as it is and may be null.
        PaymentAnalytics.logPayment(
            PaymentDataModel(
                "Bill Payment",
                viewModel.transactionId.value,
                token,
                "Scratch Card",
                token,
                "Bill Payment",
            ),
        )
    }
}
