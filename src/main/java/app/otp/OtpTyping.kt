/*
 * OtpState carrying the otp field value; prints as Typing(otp=...).
 */
package app.otp

import androidx.compose.ui.text.input.TextFieldValue

data class OtpTyping(val otp: TextFieldValue) : OtpState() {
    override fun toString() = "Typing(otp=$otp)"
}
