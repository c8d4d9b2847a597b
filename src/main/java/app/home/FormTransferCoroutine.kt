/*
 * Opens a route from LoginOTPScreen.instance, giving it a case-0 TransferActionLambda, which
 * serializes the OTP response into OTPScreenTransferData, and a case-8 ActionSwitchLambda for
 * owner.
 */
package app.home

import app.dashboard.api.ActionSwitchLambda
import app.login.otp.GenerateOtpResponse
import app.screens3.LoginOTPScreen

class FormTransferCoroutine(
    private val profile: GenerateOtpResponse,
    private val tag: String,
    private val lazyValue: Lazy<*>,
    private val owner: HomeViewModel2,
) {
    suspend fun run() {
        val router = LoginOTPScreen.instance.route
        val transferAction = TransferActionLambda(profile, tag, lazyValue, 0)
        val callback = ActionSwitchLambda(owner, 8)
        router.open(transferAction, callback)
    }
}
