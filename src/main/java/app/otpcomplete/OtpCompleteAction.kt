package app.otpcomplete

import app.login.coroutines.LoginViewModel

/** Declared in no file; written from its caller, the guest OTP sheet's field (kind 12, the keyboard's done): submitOtp. */
class OtpCompleteAction(private val viewModel: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() = (viewModel.value as LoginViewModel).submitOtp()
}
