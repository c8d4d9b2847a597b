/*
 * Maps one tracked shop order from JSON onto the fields TrackOrderItemBase declares, with the
 * product nested as its own response.
 */
package work.space.superapp.data.remote.dto.shop.track_order

import kotlinx.serialization.Serializable
import o.TrackOrderItemBase

/**
 * No property has a default, so each key must be present unless the decoder treats missing
 * nullable keys as null.
 */
@Serializable
class TrackOrderItemResponse(
    override val orderId: String?,
    override val orderTrackingId: String?,
    override val category: String?,
    override val status: String?,
    override val orderDate: String?,
    override val estimatedDelivery: String?,
    override val totalAmount: String?,
    override val product: TrackOrderProductItemResponse?,
    override val paymentStatus: String?,
    override val orderStatus: String?,
    override val categoryLabel: String?,
) : TrackOrderItemBase()
