/*
 * Holds the values passed to a details screen. kotlinx.serialization encodes and decodes it
 * through OtpDataForDetailsScreenSerializer, which the companion's serializer() also returns.
 */
package navigation.dto

import kotlinx.serialization.Serializable

@Serializable(with = OtpDataForDetailsScreenSerializer::class)
data class OTPDataForDetailsScreen(
    val emailUpdate: String = "0",
    val numberUpdate: String = "0",
    val currentNumber: String,
    val currentEmail: String,
    val primaryMsisdn: String? = "",
    val userName: String? = "",
    val subscriberType: String?,
    val network: String?
) {
    companion object {
        fun serializer() = OtpDataForDetailsScreenSerializer
    }
}
