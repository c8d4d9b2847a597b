package app.chat

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.feed.InputViewModel
import app.home.IxrorixAccountViewModel
import app.navhost.NavHostState
import app.otp.OtpRequestViewModel
import app.recharge2.RechargeViewModel
import app.screens3.TroubleShootingScreen
import app.signal.SignalRequest
import appstate.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One handler for several screens. switchId picks the branch, and state and dependency must hold
 * the types that branch casts to, or the cast throws. Kinds 0 and 1 (the in-app web view's back actions) are
 * WebViewBackAction.
 */
class UiActionFunction(
    private val state: MutableState<Any?>,
    private val dependency: Lazy<Any?>,
    private val switchId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (switchId) {
            2 -> {
                val viewModel = dependency.value as OtpRequestViewModel
                // Set to true when the number is invalid; submitOtp still runs either way.
                state.value = !AppUtils.isValidNumber(viewModel.phone)
                viewModel.submitOtp()
            }
            // The wallet account OTP sheet's Verify, moved whole into verifyotp/VerifyAction.kt.
            3 -> verifyotp.VerifyAction(state, dependency, 3)()
            4 -> {
                // Set before the inputs are read. Null inputs fall back to empty text, zero and an
                // empty list.
                state.value = true

                val viewModel = dependency.value as InputViewModel
                val text = viewModel.textState.value ?: ""
                val number = viewModel.numberState.value ?: 0
                val options = viewModel.optionsState.value ?: ArrayList()
                val request = SignalRequest(text, number, options)
                // Selected labels A and B give "A, B"; nothing selected gives an empty string.
                val selectedNames = options
                    .filter { it.isSelected }
                    .map { it.label }
                    .joinToString(", ")
                // A fresh IO scope on every call, tied to no lifecycle, so sendSignal keeps
                // running after the screen leaves.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.sendSignal(request, selectedNames)
                }
            }
            5 -> {
                val viewModel = dependency.value as RechargeViewModel
                state.value =
                    !AppUtils.isValidNumber(viewModel.phoneInputField.state.value)
                // A read-only field submits with "ixroRix". Otherwise only easypaisa or jazzcash
                // submit.
                if (viewModel.readOnlyField.state.value) {
                    viewModel.submitWithBundle("ixroRix")
                } else {
                    val provider = viewModel.paymentProviderCopy.value
                    if (provider == "easypaisa" || provider == "jazzcash") {
                        viewModel.submitWithBundle("other")
                    }
                }
            }
            6 -> {
                (state.value as WebView?)?.destroy()
                (dependency.value as NavHostState).popBackStackTo()
            }
            else -> {
                (state.value as WebView?)?.destroy()
                (dependency.value as NavHostState).popBackStackTo()
            }
        }
    }
}
