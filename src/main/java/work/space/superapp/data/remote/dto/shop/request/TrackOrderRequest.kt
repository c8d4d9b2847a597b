/*
 * Wraps one tracking ID string in a kotlinx-serializable object.
 */
package work.space.superapp.data.remote.dto.shop.request

import kotlinx.serialization.Serializable

@Serializable
data class TrackOrderRequest(
    val trackingId: String
)
