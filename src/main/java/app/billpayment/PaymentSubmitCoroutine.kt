package app.billpayment

import app.wallet.BridavexRechargeModel
import kotlinx.coroutines.flow.catch
import kotlin.jvm.internal.Ref

class PaymentSubmitCoroutine(
    private val viewModel: BillPaymentViewModel,
    private val providerTypeLocal: String,
    private val successFlag: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String>
) {
    suspend operator fun invoke() {
        // successFlag is also passed as the proceed flag, so the success flow runs only when the
        // code is "200". The empty catch means an upstream exception skips the handler and the
        // refs keep their earlier values.
        viewModel.billDetailsRepository
            .fetch(
                BridavexRechargeModel(
                    viewModel.mobileNumberFlow.value,
                    providerTypeLocal
                )
            )
            .catch { }
            .collect(
                BillPaymentResultHandler(successFlag, errorMessage, successFlag, viewModel)
            )
    }
}
