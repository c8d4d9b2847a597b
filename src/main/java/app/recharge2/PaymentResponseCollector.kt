package app.recharge2

import app.home.wrappedAnswer
import app.recharge.DigitalWalletResponse
import app.tasks.CoroutineLauncher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Handles one wallet payment result (payment/epayment/wallet/payment): the code and message go to the refs, a failure
 * shows its message on the OTP line for a moment, and ApplyDetailsResponse fills the receipt or reports the failure.
 */
class PaymentResponseCollector(
    val statusRef:    Ref.ObjectRef<String>,
    val messageRef:   Ref.ObjectRef<String>,
    val model:        RechargeViewModel,
    val stateRef:     Ref.ObjectRef<String>,
    val resultRef:    Ref.ObjectRef<String>,
    val kind:         Int,
) : FlowCollector<Any?> {

    /**
     * Each emit undoes one counter increment made in onStart, so one start and one emit balance
     * out.
     */
    override suspend fun emit(value: Any?) {
        CounterUpdater.release()
        val response = wrappedAnswer(value)
        // A missing code becomes "0", which is not "200", so it always takes the failure branch.
        val responseCode = response?.responseCode ?: "0"
        val responseDesc = response?.responseDesc
        // Written before the check, so holders of the refs see the code and message even on
        // failure.
        statusRef.element = responseCode
        messageRef.element = responseDesc ?: ""
        if (!responseCode.equals("200", ignoreCase = true)) {
            model.isSendingOtp.update { true }
            model.otpMessage.update { responseDesc ?: "" }
            CoroutineLauncher.runTask(null, ShowErrorTask(model))
        }
        model.isInitialized = true
        val data = response?.data as? DigitalWalletResponse
        // Runs in a new Main scope with no parent job, so ending this collection does not cancel it.
        CoroutineScope(Dispatchers.Main).launch { ApplyDetailsResponse(stateRef, model, data, resultRef).apply() }
    }
}
