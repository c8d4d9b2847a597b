package app.dto2

import kotlinx.serialization.Serializable

/** Answer to a verified OTP: the customer now logged in (may be null). */
@Serializable(with = VerifyOtpResponseSerializer::class)
data class VerifyOtpResponse(val customerDetails: CustomerDetailsResponse?)
