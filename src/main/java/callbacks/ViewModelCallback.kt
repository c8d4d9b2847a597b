package callbacks

import app.home.AddCardTask
import app.home.PaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The OTP sheet's actions on the payment view model; [kind] 17 is "resend": the typed code is cleared, resend is
 * disabled, and a new code is requested for the number the last one went to.
 */
class ViewModelCallback(private val viewModel: PaymentViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.recipientId.value = ""
        viewModel.isResendEnabled.value = false
        val number = viewModel.otpTransferData?.primaryMsisdn
        CoroutineScope(Dispatchers.IO).launch(block = AddCardTask(viewModel, "0", number, Ref.BooleanRef()))
    }
}
