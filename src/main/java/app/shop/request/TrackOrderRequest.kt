/*
 * Carries the tracking id string, encoded and decoded by TrackOrderRequestSerializer.
 */
package app.shop.request

import kotlinx.serialization.Serializable

@Serializable(with = TrackOrderRequestSerializer::class)
data class TrackOrderRequest(
    val trackingId: String
) {
    companion object
}
