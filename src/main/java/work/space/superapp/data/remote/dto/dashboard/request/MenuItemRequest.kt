/*
 * Holds a user type and menu version as a kotlinx.serialization class, keyed by property names.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class MenuItemRequest(
    val userType: String,
    val menuVersion: String
)
