package otpcomplete

import app.home.AccountViewModel

/**
 * The OTP field's completion (the wallet account's OTP sheet, OtpScreenContent case 4): LazyActionRunner's kind 28
 * (app/ui/actions/LazyActionRunner.kt, not built), moved here whole under the name its caller gives it; the
 * runner's kind 28 forwards here.
 */
class CompleteOtpAction(private val lazy: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> (lazy.value as AccountViewModel).validateCardNumber()
        }
    }
}
