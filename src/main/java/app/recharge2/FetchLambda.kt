package app.recharge2

import android.content.Context
import app.request.GenerateOtpForSubscriberModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

class FetchLambda(
    private val viewModel: RechargeViewModel,
    private val pendingOtp: Ref.BooleanRef,
    private val context: Context,
) {
    suspend operator fun invoke(x: Any?) {
        val repository = viewModel.billRepository()
        // The third field is empty while confirm is enabled; otherwise it is "1" or "0" from the
        // selection checkbox.
        val subscriberReq = GenerateOtpForSubscriberModel(
            viewModel.subscriberId.value,
            viewModel.phoneInput.state.value,
            if (viewModel.isConfirmEnabled.state.value) "" else if (viewModel.selectionState.value.isChecked) "1" else "0",
        )
        val otpFlow = repository.generateOtpForSubscriberFlow(subscriberReq)
        otpFlow.onStart { RequestStartLambda().invoke(this) }.collect(
            ResultCollector(pendingOtp, viewModel, pendingOtp, context, 0),
        )
    }
}
