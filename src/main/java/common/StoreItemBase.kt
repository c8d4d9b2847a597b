package common

import work.space.superapp.data.remote.dto.storelocator.TimeResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of StoreItemResponse: the fields it overrides. */
abstract class StoreItemBase : BaseEntity() {
    abstract val address: String?
    abstract val contactNumbers: List<String>?
    abstract val city: String?
    abstract val timing: List<TimeResponse>
    abstract val latitude: String?
    abstract val longitude: String?
    abstract val storeName: String?
    abstract val id: String?
    abstract val type: String?
}
