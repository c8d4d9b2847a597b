/*
 * Holds a latitude and longitude pair as strings, serializable with kotlinx.serialization.
 */
package work.space.superapp.data.remote.dto.coverage_map.request

import kotlinx.serialization.Serializable

@Serializable
data class CoverageCheckRequest(

    val latitude : String,
    val longitude : String
)
