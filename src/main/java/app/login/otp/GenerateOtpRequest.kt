/*
 * Serializable request for generating an OTP; only useCase is required and is written under the
 * JSON key usecase, while the other three may be null.
 */
package app.login.otp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenerateOtpRequest(
    @SerialName(value = "usecase")
     val useCase: String,
    @SerialName(value = "loginId")
     val loginId: String?,
    @SerialName(value = "ixviVanMsisdn")
     val ixviVanMsisdn: String?,
    @SerialName(value = "autoFetchHash")
     val autoFetchHash: String?

)
