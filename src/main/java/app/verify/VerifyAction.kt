package app.verify

import androidx.compose.runtime.MutableState
import app.login.coroutines.LoginViewModel

/**
 * Declared in no file; written from its caller, the guest OTP sheet's Verify (kind 2): raises the sheet's verify flag
 * (the one LoadProfileCoroutine lowers when the sheet opens or closes) and submits the OTP.
 */
class VerifyAction(private val verifyState: MutableState<*>, private val viewModel: Lazy<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (verifyState as MutableState<Any?>).value = true
        (viewModel.value as LoginViewModel).submitOtp()
    }
}
