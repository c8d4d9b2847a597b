/*
 * Groups compile-time string tags in one object, so callers read them without an instance.
 */
package work.space.superapp.presentation.common.otp_textfield

object TestingTags {
    const val OTP_TEXT_FIELD = "otpTextField"
    const val OTP_TEXT_FIELD_Decoration = "otpTextFieldDecoration"

    /**
     * Internal: visible only inside this module, unlike the two tags above.
     */
    internal const val CELL_ROW = "cellRow"
    internal const val CELL = "cell"
    internal const val CELL_TEXT = "cellText"
}
