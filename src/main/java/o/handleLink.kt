package o

import work.space.superapp.data.remote.dto.shop.track_order.TrackOrderAddOnItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TrackOrderProductItemResponse: the fields it overrides. */
abstract class handleLink : BaseEntity() {
    abstract val productId: String?
    abstract val productName: String?
    abstract val productPrice: String?
    abstract val totalAmount: String?
    abstract val deliveryCharges: String?
    abstract val installationCharges: String?
    abstract val billingType: String?
    abstract val cartId: String?
    abstract val deliveryType: String?
    abstract val category: String?
    abstract val addonItems: List<TrackOrderAddOnItemResponse>?
}
