/*
 * Wraps a single string id in a serializable request object.
 */
package work.space.superapp.data.remote.dto.coverage_map.request

import kotlinx.serialization.Serializable

@Serializable
data class CoverageMapRequest(
    val id : String
)
