package model

import work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.LoyaltyOffersResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GetLoyaltyOffersResponse: the fields it overrides. */
abstract class OffersResponseBase : BaseEntity() {
    abstract val offers: List<LoyaltyOffersResponse>?
}
