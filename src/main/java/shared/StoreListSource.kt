package shared

import work.space.superapp.data.remote.dto.storelocator.StoreItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of StoreLocatorResponse: the fields it overrides. */
abstract class StoreListSource : BaseEntity() {
    abstract val notificationList: List<StoreItemResponse>
}
