package model

import work.space.superapp.data.remote.dto.subscription.response.ptcl.IncentiveDetailsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of OtherIncentiveDetailsResponse: the fields it overrides. */
abstract class BaseOtherIncentiveDetails : BaseEntity() {
    abstract val subscribedOffersLabel: String?
    abstract val otherDetails: List<IncentiveDetailsResponse?>?
}
