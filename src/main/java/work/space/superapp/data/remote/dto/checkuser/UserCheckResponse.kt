/*
 * Serializable user check response, exposed through the UserCheckEntity domain type.
 */
package work.space.superapp.data.remote.dto.checkuser

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.checkuser.response.UserCheckEntity

/**
 * Reads the JSON key GreetingMessage; if absent, message falls back to the text "message".
 */
@Serializable
data class UserCheckResponse(
    @SerialName("GreetingMessage")
    override val message: String? = "message"
) : UserCheckEntity()
