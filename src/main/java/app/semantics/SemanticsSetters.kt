package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Declared in no file; written from its caller, the guest OTP sheet: kind 15 tags its resend link, kind 16 its close button. */
class SemanticsSetters(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val receiver = p1 as SemanticsPropertyReceiver
        when (kind) {
            15 -> receiver.testTag = "VERIFY_OTP_SCREEN_btn_resend_code"
            16 -> receiver.testTag = "guestOtpClose"
        }
    }
}
