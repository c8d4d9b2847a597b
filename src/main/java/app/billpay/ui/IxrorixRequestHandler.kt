/*
 * Runs as a coroutine block after an OTP is generated: it copies the response into an
 * OTPScreenTransferData held on the view model, restarts polling from the response countdown,
 * clears the debug flag and puts the OTP into amountText with the friend-bill state set.
 */
package app.billpay.ui

import kotlinx.coroutines.CoroutineScope
import app.login.otp.GenerateOtpResponse
import navigation.dto.OTPScreenTransferData
import app.remote2.AppSession
import appstate.AppUtils

internal class IxrorixRequestHandler(
    private val viewModel: PaymentViewModel,
    private val response: GenerateOtpResponse,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val s = OTPScreenTransferData(
            "ixrorix",

            "true",
            response.msisdn ?: "",
            response.message ?: "",

            response.otp,
            response.statusCode,
            response.transactionId,
            AppSession.userName,
            response.countdownTimeSec,
            response.showUpdateContactDetails,
            response.msisdn,
            response.subscriberType,
            response.network
        )
        viewModel.otpTransferData = s

        val countdown = response.countdownTimeSec
        // countdownTimeSec is text parsed as an Int; null or non-numeric text such as "abc" falls
        // back to 60, while "90" gives 90.
        viewModel.restartPolling(countdown?.toIntOrNull() ?: 60)
        AppUtils.isDebugMode = false
        viewModel.amountText.value = response.otp ?: ""
        viewModel.isFriendBillState.value = true
    }
}
