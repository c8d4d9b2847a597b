/*
 * Bundles the sizing, text style, border, cursor, error and hint settings for a row of OTP cells
 * into one immutable value.
 */
package app.otp

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Equality and copy() cover all twelve constructor values.
 */
data class OtpCellProperties(
    val otpLength: Int,
    val otpCellSize: Dp,
    val otpDistanceBetweenCells: Dp,
    val otpTextStyle: TextStyle,
    val borderWidth: Dp,
    val borderRound: Dp,
    val cursorWidth: Dp,
    val cursorColor: Color,
    val isHasError: Boolean,
    val isHasCursor: Boolean,
    val hint: String,
    val mask: String
) {
    /**
     * Replaces the generated toString with the same field-by-field text, listing all twelve
     * constructor values in declaration order.
     */
    override fun toString() =
        "OtpCellProperties(otpLength=$otpLength, " +
                "otpCellSize=$otpCellSize, " +
                "otpDistanceBetweenCells=$otpDistanceBetweenCells, " +
                "otpTextStyle=$otpTextStyle, " +
                "borderWidth=$borderWidth, " +
                "borderRound=$borderRound, " +
                "cursorWidth=$cursorWidth, " +
                "cursorColor=$cursorColor, " +
                "isHasError=$isHasError, " +
                "isHasCursor=$isHasCursor, " +
                "hint=$hint, " +
                "mask=$mask)"
}
