package app.contactinfo

import appstate.AppUtils
import app.login.otp.GenerateOtpResponse
import app.remote2.AppSession

/** Applies a GenerateOTP response to the profile screen and session state. */
class ProfileStateApplier(
    private val owner: ProfileUpdateViewModel,
    private val profileUpdate: GenerateOtpResponse
) {
    fun apply() {
        AppUtils.dialogState.value = false
        owner.locked = true
        owner.otpInput.value = profileUpdate.otp ?: ""
        AppSession.network = profileUpdate.network ?: ""
    }
}
