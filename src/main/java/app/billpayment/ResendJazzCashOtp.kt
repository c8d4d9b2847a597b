/*
 * Requests a new OTP for the session's secondary number. It resets the view model, sets otpCode,
 * and collects the token store's search flow into an OtpResultCollector that shares the view
 * model, the context and a flag.
 */
package app.billpayment

import android.content.Context
import app.otp4.GenerateOtpRequestModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart
import otpflow.OtpResultCollector
import session.UserSession

class ResendJazzCashOtp(
    val viewModel: BillPaymentViewModel,
    val context: Context
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // The flag starts false and is passed to the collector in two positions, so both see
            // one shared value.
            val isResendingOtp = Ref.BooleanRef()
            resetState()
            otpCode = "jazzcash_resend"
            tokenStore.value
                .search(
                    GenerateOtpRequestModel(12, otpCode, UserSession.secondaryMsisdn, null)
                )
                .onStart { RecordSessionStart()(Unit) }
                .collect(OtpResultCollector(isResendingOtp, viewModel, isResendingOtp, context, 6))
        }
    }

}
