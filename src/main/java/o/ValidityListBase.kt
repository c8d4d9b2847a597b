package o

import work.space.superapp.data.remote.dto.myob.response.ValidityItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of MyobListingResponse: the fields it overrides. */
abstract class ValidityListBase : BaseEntity() {
    abstract val validityList: List<ValidityItemResponse>?
}
