/*
 * Serializable request body holding a list of users under the users key.
 */
package app.dashboard.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuperViewRequest(
    @SerialName("users") val users: List<SuperViewUsersRequest>
)
