package o

import work.space.superapp.data.remote.dto.myob.response.SavedOffersItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SavedOffersListingResponse: the fields it overrides. */
abstract class SavedOffersListingBase : BaseEntity() {
    abstract val myobOffers: List<SavedOffersItemResponse?>?
}
