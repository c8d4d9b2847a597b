package otpfield

import app.home.IxrorixAccountViewModel

/**
 * Declared in no file; written from its caller, the wallet account's OTP sheet (OtpScreenContent case 4, kind 16): the
 * code typed in the OTP field becomes the view model's otpInput, which the field shows and Verify checks.
 */
class OtpInputChange(private val lazy: Lazy<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            16 -> (lazy.value as IxrorixAccountViewModel).otpInput.value = value as String
        }
    }
}
