/*
 * Sends an OTP check for the secondary number, using the typed OTP and the default provider, and
 * turns each emitted response into view-model state. The outcome and the response message go into
 * two Ref holders shared with the caller, so the caller can read them after collection ends.
 * CounterUpdater(2) runs when the flow starts, and CounterUpdater.release() runs once for each
 * value.
 */
package app.recharge2

import app.home.wrappedAnswer
import app.remote2.AppSession
import app.tasks.CoroutineLauncher
import app.verification.VerifyOtpRequestModel
import appstate.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class LoadRechargeLambda(
    private val viewModel: RechargeViewModel,
    private val succeeded: Ref.BooleanRef,
    private val message: Ref.ObjectRef<String>,
    private val reloadOnEmpty: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Verifies the OTP entered for the secondary number. A wrong OTP clears the field and raises the dialog flag; a
     * right one goes on with the pinless payment, or (reloadOnEmpty) with the saved wallet of the number.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sessionManager.saveRecord(
            VerifyOtpRequestModel(AppSession.secondaryMsisdn, viewModel.otpInput.value, viewModel.defaultProvider),
        ).onStart(CounterUpdater(2)).collect { value ->
            CounterUpdater.release()
            val response = wrappedAnswer(value)
            // A missing response or code becomes "0", so it counts as a failure. Because digits
            // have no case, the strict check below and the case-insensitive one always agree.
            val code = response?.responseCode ?: "0"
            succeeded.element = code == "200"
            message.element = response?.responseDesc.orEmpty()
            // On failure, this block sets the sending flag, stores the message and launches
            // ShowErrorTask. The branch below also runs on failure.
            if (!code.equals("200", ignoreCase = true)) {
                viewModel.isSendingOtp.value = true
                viewModel.otpMessage.value = message.element
                CoroutineLauncher.runTask(null, ShowErrorTask(viewModel))
            }
            // The next step depends on the same outcome: failure clears the field, and success
            // picks between a transaction reload and a payment.
            if (!succeeded.element) {
                viewModel.otpInput.value = ""
                AppUtils.dialogState.value = true
            } else if (!reloadOnEmpty) {
                viewModel.loadTransactionInfo()
            } else {
                // Payment starts only when filterBundlesByPhone allows it and its first bundle has
                // a token. An empty list or a null token ends the step with no further action.
                val (canProceed, filtered) = viewModel.filterBundlesByPhone()
                val token = filtered.firstOrNull()?.token
                if (canProceed && token != null) viewModel.startPayment(token, true, true)
            }
        }
    }
}
