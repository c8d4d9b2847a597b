/*
 * Serializable request carrying userType and menuVersion, both required non-null strings.
 */
package app.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class MenuItemRequest(
    val userType : String,
    val menuVersion: String,
)
