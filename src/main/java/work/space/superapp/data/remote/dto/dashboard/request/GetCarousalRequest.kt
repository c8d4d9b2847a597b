/*
 * Serializable request holding one required widget identifier string, with no default value.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class GetCarousalRequest(
    val widgetId: String,
)
