package otpfield

import app.home.IxrorixAccountViewModel

/**
 * The wallet account OTP sheet's field change (OtpScreenContent case 4, kind 16): app/ixvivan/ScreenCallbacks.kt's
 * kind 16 (not built), moved here whole under the name that caller gives it; ScreenCallbacks' 16 forwards here. The
 * code typed becomes the view model's OTP input (cardNumberState, the otpInput the field shows).
 */
@Suppress("UNCHECKED_CAST")
class OtpInputChange(private val captured: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        16 -> { val v = p1 as String; (captured as Lazy<IxrorixAccountViewModel>).value.cardNumberState.value = v; Unit }
        else -> Unit
    }
}
