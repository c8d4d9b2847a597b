/*
 * Carries latitude and longitude as strings, handled by LatLongRequestSerializer.
 */
package app.shop.request

import kotlinx.serialization.Serializable

@Serializable(with = LatLongRequestSerializer::class)
data class LatLongRequest(
    val latitude: String,
    val longitude: String,
) {
    companion object
}
