package verifyotp

import androidx.compose.runtime.MutableState
import app.home.IxrorixAccountViewModel
import appstate.AppUtils

/**
 * The OTP sheet's Verify (the wallet account's OTP sheet, OtpScreenContent case 4): UiActionFunction's kind 3
 * (app/chat/UiActionFunction.kt, not built), moved here whole under the name its caller gives it; that function's
 * kind 3 forwards here.
 */
@Suppress("UNCHECKED_CAST")
class VerifyAction(
    private val state: MutableState<*>,
    private val dependency: Lazy<*>,
    private val switchId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (switchId) {
            3 -> {
                val viewModel = dependency.value as IxrorixAccountViewModel
                (state as MutableState<Any?>).value =
                    !AppUtils.isValidNumber(viewModel.placeholderText)
                viewModel.validateCardNumber()
            }
        }
    }
}
