package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.home.wrappedAnswer
import app.recharge.DigitalWalletResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles one pinless wallet payment result (payment/epayment/wallet/payment): the code and message go to the refs,
 * and ApiResponseHandlerLambda fills the receipt or reports the failure.
 */
internal class PinlessPaymentCollector(
    private val codeRef: Ref.ObjectRef<String?>,
    private val messageRef: Ref.ObjectRef<String?>,
    private val viewModel: PaymentViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each emit undoes the increment SessionRefresher made at the start; the loader hides at zero.
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        val response = wrappedAnswer(value)
        // A missing code becomes "0", which is not "200", so it takes the failure branch.
        codeRef.element = response?.responseCode ?: "0"
        messageRef.element = response?.responseDesc ?: ""
        val data = response?.data as? DigitalWalletResponse
        // Runs in a new Main scope with no parent job, so ending this collection does not cancel it.
        CoroutineScope(Dispatchers.Main).launch { ApiResponseHandlerLambda(codeRef, viewModel, data, messageRef)() }
    }
}
