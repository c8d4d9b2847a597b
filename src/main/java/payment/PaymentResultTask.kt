package payment

import download.ResultCallback
import kotlinx.coroutines.CoroutineScope
import paymentdata.PaymentResponse

/** SuspendDispatcher kind 21's step: the payment's answer (possibly none) goes to the callback. Declared in no file. */
class PaymentResultTask(
    private val viewModel: PaymentViewModel,
    private val payment: PaymentResponse?,
    private val callback: ResultCallback,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onResult(payment)
    }
}
