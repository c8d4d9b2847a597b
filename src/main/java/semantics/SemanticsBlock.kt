package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Declared in no file; written from its caller app.pagination.CreditLimitColumnContent, which remembers one per button
 * and passes it to Modifier.semantics: kind 15 tags the decrease button, kind 16 the increase button; and the wallet
 * account's OTP sheet: kind 18 its resend link, kind 19 its close button.
 */
class SemanticsBlock(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        val semantics = receiver as SemanticsPropertyReceiver
        when (kind) {
            15 -> semantics.testTag = "paginatorDecrease"
            16 -> semantics.testTag = "paginatorIncrease"
            // The wallet account's OTP sheet (app/otp/IxrorixOtpSheet.kt): its resend link and its close button.
            18 -> semantics.testTag = "ixrorixOtpResend"
            19 -> semantics.testTag = "ixrorixOtpClose"
        }
    }
}
