/*
 * Resends the login OTP for userInfo's primary number under a fixed resend source, with the same
 * loader counting as a first login, and lets LoginResponseCollector in mode 1 update the view
 * model.
 */
package app.login.coroutines

import android.content.Context
import app.otp4.GenerateOtpRequestModel
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.onStart
import ui2.showLoading
import kotlin.jvm.internal.Ref

internal suspend fun LoginViewModel.resendLogin(
    context: Context,
) {

    // One flag is both written and read by the collector
    val isSuccess = Ref.BooleanRef()

    // Set before building the request so the model carries the resend source, and the value stays
    // on the view model after this call.
    loginSource = "loginGuest_resend"

    // A null userInfo or primaryMsisdn is passed through to the request model as null.
    apiService.value.search(GenerateOtpRequestModel(loginSource, userInfo?.primaryMsisdn))
        .onStart {
            SessionClock.lastTimestamp = System.currentTimeMillis()
            SessionClock.count++
            showLoading()
        }
        .collect(
            LoginResponseCollector(
                otp = isSuccess,
                viewModel = this@resendLogin,
                data = isSuccess,
                context = context,
                mode = 1
            )
        )

}
