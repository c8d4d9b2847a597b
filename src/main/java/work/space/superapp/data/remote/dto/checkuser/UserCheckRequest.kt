/*
 * Serializable request body that carries the single name sent for a user check.
 */
package work.space.superapp.data.remote.dto.checkuser

import kotlinx.serialization.Serializable

@Serializable
data class UserCheckRequest(
    val name: String,
)
