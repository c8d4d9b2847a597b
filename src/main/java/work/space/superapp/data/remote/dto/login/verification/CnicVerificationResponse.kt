/*
 * Holds a serializable question with a nullable list of nullable answers; toResponse returns this
 * same instance unchanged.
 */
package work.space.superapp.data.remote.dto.login.verification

import kotlinx.serialization.Serializable
import common.BaseResponse

@Serializable
data class CnicVerificationResponse(
    val question: String?,
    val answer: List<String?>?,
) : BaseResponse() {
    fun toResponse() = this
}
