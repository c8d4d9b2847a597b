package track_order

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable
import wo.b1_2

/** One order of the track-order list; TrackOrderItemResponseSerializer reads and writes it. */
@Serializable
data class TrackOrderItemResponse(
    val orderId: String?,
    val orderTrackingId: String?,
    val category: String?,
    val status: String?,
    val orderDate: String?,
    val estimatedDelivery: String?,
    val totalAmount: String?,
    val product: TrackOrderProductItemResponse?,
    val paymentStatus: String?,
    val orderStatus: String?,
    val categoryLabel: String?
) : BaseDetailItem() {
    // Decoding constructor: every field must have been seen
    constructor(
        seen0: Int,
        orderId: String?,
        orderTrackingId: String?,
        category: String?,
        status: String?,
        orderDate: String?,
        estimatedDelivery: String?,
        totalAmount: String?,
        product: TrackOrderProductItemResponse?,
        paymentStatus: String?,
        orderStatus: String?,
        categoryLabel: String?
    ) : this(
        orderId,
        orderTrackingId,
        category,
        status,
        orderDate,
        estimatedDelivery,
        totalAmount,
        product,
        paymentStatus,
        orderStatus,
        categoryLabel
    ) {
        // Mask 0x7ff covers bits 0..10, one per field.
        if (0x7ff != (seen0 and 0x7ff)) {
            b1_2.h(seen0, 0x7ff, TrackOrderItemResponseSerializer.descriptor)
        }
    }

    companion object
}
