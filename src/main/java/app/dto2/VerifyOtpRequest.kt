/*
 * Serializable request body whose Kotlin names useCase and updateProfileNumber map to the keys
 * usecase and childId.
 */
package app.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpRequest(
    val loginId: String,
    val otp: String,
    @SerialName("usecase")
    val useCase: String,
    @SerialName("childId")
    val updateProfileNumber: String? = null,
)
