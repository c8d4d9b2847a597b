package model

import work.space.superapp.data.remote.dto.shop.track_order.TrackOrderItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TrackOrderResponse: the fields it overrides. */
abstract class TrackOrderModel : BaseEntity() {
    abstract val list: List<TrackOrderItemResponse>?
}
