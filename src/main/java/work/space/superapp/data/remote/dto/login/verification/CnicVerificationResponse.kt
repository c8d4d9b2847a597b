package work.space.superapp.data.remote.dto.login.verification

import kotlinx.serialization.Serializable
import common.BaseResponse

@Serializable
data class CnicVerificationResponse(
    override val question: String?,
    override val answer: List<String?>?,
) : BaseResponse() {
    /**
     * Returns this same instance rather than mapping to another type.
     */
    override fun toResponse() = this
}
