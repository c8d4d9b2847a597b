/*
 * Holds one label, value and unit triple decoded from JSON.
 */
package app.dto.usage_history

import kotlinx.serialization.Serializable

@Serializable
data class DetailsResponse(
    val unit: String?,
    val label: String?,
    val value: String?
)
