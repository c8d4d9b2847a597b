package app.home

import app.verification.VerifyOtpRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** Checks the code typed on the OTP sheet (recipientId) for the number otpTransferData describes. */
class VerifyCardTask(private val isVerified: Ref.BooleanRef, private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = viewModel.otpTransferData
        viewModel.isSubmitting.value = true
        viewModel.configProvider.saveRecord(
            VerifyOtpRequestModel(data?.primaryMsisdn.orEmpty(), viewModel.recipientId.value, data?.currentUseCase ?: viewModel.walletProvider)
        ).collect { result: Any? ->
            viewModel.isSubmitting.value = false
            val status = statusOf(wrappedAnswer(result))
            isVerified.element = status.code == "200"
            if (isVerified.element) {
                viewModel.isWalletLinked.value = true
                viewModel.onCardVerified?.invoke(true)
            } else {
                viewModel.handleStatusResponse(status)
            }
        }
    }
}
