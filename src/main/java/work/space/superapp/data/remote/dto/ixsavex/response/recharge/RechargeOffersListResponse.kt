/*
 * Serializable recharge offer group: a nullable list of possibly null offer items plus an optional
 * band string, exposed through OffersListing.
 */
package work.space.superapp.data.remote.dto.ixsavex.response.recharge

import common.OffersListing
import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem

@Serializable
data class RechargeOffersListResponse(
    override val offers: List<OfferInnerResponseItem?>?,
    override val band: String?
) : OffersListing
