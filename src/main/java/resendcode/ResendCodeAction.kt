package resendcode

import android.content.Context
import app.coroutines.launch
import app.home.IxrorixAccountViewModel
import app.home.IxrorixResendCoroutine

/**
 * The OTP sheet's resend link (the wallet account's OTP sheet, OtpScreenContent case 4): ContextActionRunner's kind 6
 * (app/otp3/ContextActionRunner.kt, not built), moved here whole under the name its caller gives it; the runner's
 * kind 6 forwards here. Mend: IxrorixResendCoroutine is a class with run(), launched through it.
 */
class ResendCodeAction(private val context: Context, private val lazyViewModel: Lazy<*>, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            6 -> {
                val viewModel = lazyViewModel.value as IxrorixAccountViewModel
                launch(null) { IxrorixResendCoroutine(viewModel, context).run() }
            }
        }
    }
}
