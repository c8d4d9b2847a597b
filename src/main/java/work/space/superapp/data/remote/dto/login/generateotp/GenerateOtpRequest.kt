/*
 * Kotlinx-serializable body for an OTP generation request, with a required use case and three
 * nullable fields.
 */
package work.space.superapp.data.remote.dto.login.generateotp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The useCase property is serialized under the key "usecase".
 */
@Serializable
data class GenerateOtpRequest(
    @SerialName("usecase")
    val useCase: String,
    val loginId: String?,
    val ixviVanMsisdn: String?,
    val autoFetchHash: String?
)
