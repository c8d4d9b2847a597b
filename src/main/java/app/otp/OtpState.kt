package app.otp

/**
 * What the OTP cells report: OtpTyping while digits are entered, OtpFilled once every cell holds one.
 */
sealed class OtpState
