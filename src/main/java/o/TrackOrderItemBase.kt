package o

import work.space.superapp.data.remote.dto.shop.track_order.TrackOrderProductItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TrackOrderItemResponse: the fields it overrides. */
abstract class TrackOrderItemBase : BaseEntity() {
    abstract val orderId: String?
    abstract val orderTrackingId: String?
    abstract val category: String?
    abstract val status: String?
    abstract val orderDate: String?
    abstract val estimatedDelivery: String?
    abstract val totalAmount: String?
    abstract val product: TrackOrderProductItemResponse?
    abstract val paymentStatus: String?
    abstract val orderStatus: String?
    abstract val categoryLabel: String?
}
