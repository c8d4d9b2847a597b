/*
 * Holds the OTP expiry and OTP length as nullable strings in a BaseDetailItem subtype. In the
 * checking constructor the mask sits between the two strings, giving it a signature distinct from
 * the primary one.
 */
package app.recharge

import app.request.BaseDetailItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = GenerateOTPForWalletResponseSerializer::class)
data class GenerateOTPForWalletResponse (
    val otpExpiryTimeSeconds: String?,
    val otpLength: String?
) : BaseDetailItem() {

    // Used by the serializer; both fields must have been read.
    @OptIn(InternalSerializationApi::class)
    constructor(otpExpiryTimeSeconds: String?, seen: Int, otpLength: String?) : this(otpExpiryTimeSeconds, otpLength) {
        // The mask checks bits 0 and 1. Reading only otpLength leaves seen at 2, and 2 and 3 is 2,
        // so it throws.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, GenerateOTPForWalletResponseSerializer.descriptor)
        }
    }
}
