/*
 * Serializable order-tracking response whose nullable item list overrides the list declared by
 * TrackOrderModel.
 */
package work.space.superapp.data.remote.dto.shop.track_order

import kotlinx.serialization.Serializable
import model.TrackOrderModel

@Serializable
data class TrackOrderResponse(
    override val list: List<TrackOrderItemResponse>?,
) : TrackOrderModel()
