/*
 * Builds a serializable OTP check request in which updateProfileNumber is optional and defaults to
 * null.
 */
package work.space.superapp.data.remote.dto.login.verifyotp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized keys are usecase and childId, not the property names useCase and
 * updateProfileNumber.
 */
@Serializable
data class VerifyOtpRequest(
    val loginId: String,
    val otp: String,
    @SerialName("usecase") val useCase: String,
    @SerialName("childId") val updateProfileNumber: String? = null
)
