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
        // code is "200". An upstream exception skips the handler; the catch clears the success
        // flag and records the exception message in the refs.
        viewModel.billDetailsRepository
            .fetch(
                BridavexRechargeModel(
                    viewModel.mobileNumberFlow.value,
                    providerTypeLocal
                )
            )
            .catch { e ->
                successFlag.element = false
                errorMessage.element = e.message ?: e.toString()
            }
            .collect(
                BillPaymentResultHandler(successFlag, errorMessage, successFlag, viewModel)
            )
    }
}
