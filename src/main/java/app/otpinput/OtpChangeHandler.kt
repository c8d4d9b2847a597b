package app.otpinput

import app.login.coroutines.LoginViewModel

/**
 * Declared in no file; written from its caller, the guest OTP sheet (app/otp3/GuestOtpSheetContent.kt, kind 6):
 * the code typed becomes LoginViewModel.otpInput, the value the field shows.
 */
class OtpChangeHandler(private val viewModel: Lazy<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) { (viewModel.value as LoginViewModel).otpInput.value = p1 as String }
}
