package app.home

import app.login.otp.GenerateOtpResponse
import app.otp4.GenerateOtpRequestModel
import kotlinx.coroutines.CoroutineScope
import navigation.dto.OTPScreenTransferData
import kotlin.jvm.internal.Ref

/**
 * Adding a wallet starts with an OTP to the wallet number: the code's details go to otpTransferData for the OTP sheet,
 * isAdded becomes true and onCardAdded gets the primary flag. A failure shows the backend's message.
 */
class AddCardTask(
    private val viewModel: PaymentViewModel,
    private val isPrimaryRec: String,
    private val cardNumber: String?,
    private val isAdded: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value = true
        val number = cardNumber.orEmpty()
        viewModel.configProvider.search(GenerateOtpRequestModel(viewModel.walletProvider, number)).collect { result: Any? ->
            val answer = wrappedAnswer(result)
            viewModel.isLoading.value = false
            val status = statusOf(answer)
            if (status.code == "200") {
                val otp = answer?.data as? GenerateOtpResponse
                viewModel.otpTransferData = OTPScreenTransferData(
                    currentUseCase = viewModel.walletProvider, showContact = "", numberFromAPI = number, emailFromAPI = "",
                    otp = otp?.otp, otpLength = otp?.getOtpLength, primaryMsisdn = number, countdownTimeSec = otp?.countdownTimeSec,
                    subscriberType = otp?.getSubscriberType, network = otp?.network,
                )
                isAdded.element = true
                viewModel.onCardAdded?.invoke(isPrimaryRec)
            } else {
                viewModel.handleStatusResponse(status)
            }
        }
    }
}
