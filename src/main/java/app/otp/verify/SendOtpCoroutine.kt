/*
 * A suspending entry point that passes the OTP transfer data and the context straight to
 * viewModel.applyProfile.
 */
package app.otp.verify

import android.content.Context
import app.contactinfo.ProfileUpdateViewModel
import navigation.dto.OTPScreenTransferData

suspend fun SendOtpCoroutine(
    viewModel: ProfileUpdateViewModel,
    loginArgs: OTPScreenTransferData,
    context: Context
){
    viewModel.applyProfile(loginArgs,context)
}
