/*
 * Opens LoginOTPScreen's route with IxviVanCallbacks built from 6, the host and the OTP response,
 * plus ErrorMessageShower(host, 1)'s invoke.
 */
package app.profile3

import app.ixvivan.IxviVanCallbacks
import app.login.otp.GenerateOtpResponse
import app.screens3.LoginOTPScreen

class ForwardResponseLambda(
    private val host: ProfileViewModel,
    private val response: GenerateOtpResponse
) : suspend () -> Unit {
    override suspend fun invoke() {
        LoginOTPScreen.instance.route.open(
            IxviVanCallbacks(6, host, response),
            ErrorMessageShower(host, 1)::invoke
        )
    }
}
