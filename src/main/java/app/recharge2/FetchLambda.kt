package app.recharge2

import android.content.Context
import app.biometric3.ApiHelper
import app.home.wrappedAnswer
import app.recharge.GenerateOTPForWalletResponse
import app.remote2.Environment2
import app.remote2.PaymentErrors
import app.tasks.CoroutineLauncher
import app.wallet.GenerateOTPForWalletModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import org.koin.java.KoinJavaComponent.get
import payment.PaymentCall
import recharge.request.GenerateOTPForWalletRequest

/**
 * Asks for the wallet OTP (payment/epayment/generate/otp) for the wallet number typed on the sheet. A failure shows its
 * message on the OTP line for a moment; a sent OTP starts the resend countdown from its expiry time and opens the OTP
 * dialog (isConnected, as RechargeSetupLambda raises it).
 */
class FetchLambda(
    private val viewModel: RechargeViewModel,
    private val pendingOtp: Ref.BooleanRef,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The terms field is empty while isEnabled is set; otherwise it is "1" or "0" from the terms checkbox.
        val request = GenerateOTPForWalletModel(
            viewModel.paymentProvider.value,
            viewModel.subscriberName.value,
            termsCond = if (viewModel.isEnabled.value) "" else if (viewModel.walletStatus.value.termsConditionSelected) "1" else "0",
        )
        PaymentCall(
            get(ApiHelper::class.java), "3scale_payment/payment/epayment/generate/otp", request,
            GenerateOTPForWalletRequest.serializer(), GenerateOTPForWalletResponse.serializer(), Environment2()
        )().onStart(CounterUpdater(2)).collect { value ->
            CounterUpdater.release()
            val response = wrappedAnswer(value)
            val code = response?.responseCode ?: "0"
            pendingOtp.element = code == "200"
            if (!code.equals("200", ignoreCase = true)) {
                viewModel.isSendingOtp.value = true
                viewModel.otpMessage.value = response?.responseDesc ?: ""
                CoroutineLauncher.runTask(null, ShowErrorTask(viewModel))
            }
            if (response != null) PaymentErrors.showError(code, response, true)
            val data = response?.data as? GenerateOTPForWalletResponse
            if (pendingOtp.element && data != null) {
                viewModel.startTimer(data.otpExpiryTimeSeconds?.toIntOrNull() ?: viewModel.countdownSeconds ?: 60)
                viewModel.isConnected.value = true
            } else {
                viewModel.isFetchDone.value = false
                viewModel.isFetchingBalance.value = true
            }
        }
    }
}
