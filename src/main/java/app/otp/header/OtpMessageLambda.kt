package app.otp.header

import androidx.compose.runtime.Composer
import app.reveal.SwitchingLambda
import appstate.AppUtils
import navigation.dto.OTPScreenTransferData
import runtime.compose

/**
 * Declared in no file; written from its caller, the guest OTP sheet (composed left to right): the number the OTP went
 * to, masked, as the log-in OTP screen (app/otp/verify/OtpLabels.kt) shows it.
 */
class OtpMessageLambda(private val otpRequest: OTPScreenTransferData) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) =
        compose(composer as Composer) { SwitchingLambda(AppUtils.maskMsisdn(otpRequest.numberFromAPI)) }
}
