package app.sync

/**
 * otpLength and timer are held as text, unlike the view model's Int fields.
 */
data class OTPData(
    val otpLength: String,
    val timer: String,
    val email: String,
    val showEmail: String
)

/** The same data under the name the OTP screens use. */
typealias OtpData = OTPData
