/*
 * Serializable wrapper whose recommendedListing holds recharge offer groups, where both the list
 * and each group may be null.
 */
package work.space.superapp.data.remote.dto.ixsavex.response.recharge

import common.RecommendedListing
import kotlinx.serialization.Serializable

@Serializable
data class RechargeOffersResponse(
    override val recommendedListing: List<RechargeOffersListResponse?>?
): RecommendedListing
