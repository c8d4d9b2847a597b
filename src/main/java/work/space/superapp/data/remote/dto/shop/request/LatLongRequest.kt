/*
 * Holds a latitude and longitude pair, both kept as strings, serializable with
 * kotlinx.serialization.
 */
package work.space.superapp.data.remote.dto.shop.request

import kotlinx.serialization.Serializable

@Serializable
data class LatLongRequest(
    val latitude: String,
    val longitude: String
)
