package app.billpayment

import app.billservice.OperatorBillService
import app.flow2.DefaultValueProvider
import appstate.AppUtils

class PaymentScreenInitializer(
    private val isPostPaid: Boolean,
    private val viewModel: BillPaymentViewModel
) {
    suspend operator fun invoke() {
        val callbackErrorResponse = PayBillActions(viewModel, 0)
        val callbackOfferList = PayBillActions(viewModel, 1)

        // Non-postpaid screens do nothing. When isTrueConfig holds, onResult gets true and the
        // number instead of a bill fetch. If onResult is null, only onFinished is set.
        if (isPostPaid) {
            if (!AppUtils.isTrueConfig()) {
                OperatorBillService.instance
                    .getOperatorBillDetails(callbackErrorResponse, callbackOfferList)
            } else {
                val loginResponse = viewModel.loginManager
                loginResponse.onResult?.invoke(true, viewModel.mobileNumber.value)
                loginResponse.onFinished = DefaultValueProvider
            }
        }
    }
}
