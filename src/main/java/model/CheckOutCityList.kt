package model

import work.space.superapp.data.remote.dto.shop.BridavexCheckOutCityListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BridavexCheckOutCityListResponse: the fields it overrides. */
abstract class CheckOutCityList : BaseEntity() {
    abstract val listing: List<BridavexCheckOutCityListItemResponse>?
}
