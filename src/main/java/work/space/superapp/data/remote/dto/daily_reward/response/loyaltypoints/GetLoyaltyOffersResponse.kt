/*
 * Serializable loyalty offers response that fills the offers list of OffersResponseBase with a
 * nullable list of LoyaltyOffersResponse entries.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import model.OffersResponseBase

@Serializable
data class GetLoyaltyOffersResponse(
    override val offers: List<LoyaltyOffersResponse>?,
) : OffersResponseBase()
