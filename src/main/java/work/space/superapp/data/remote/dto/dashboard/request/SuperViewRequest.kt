/*
 * Serializable payload wrapping a list of user entries.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuperViewRequest(
    @SerialName("details")
    val users: List<SuperViewUsersRequest>
)
