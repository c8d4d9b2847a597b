/*
 * OtpState carrying the otp field value; prints as Filled(otp=...).
 */
package app.otp

import androidx.compose.ui.text.input.TextFieldValue

data class OtpFilled(val otp: TextFieldValue) : OtpState() {
    override fun toString() = "Filled(otp=$otp)"
}
