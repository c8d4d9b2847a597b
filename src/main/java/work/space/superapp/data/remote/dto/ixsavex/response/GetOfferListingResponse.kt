/*
 * Serializable holder for an offer-listing payload; both lists and any of their elements may be
 * null, and they override the OfferListingFields properties.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.Serializable
import base.OfferListingFields

@Serializable
data class GetOfferListingResponse(
    override val categorySortOrder: List<CategorySortOrderResponseItem?>?,
    override val offersListings: List<IxsaVexItemResponse?>?
): OfferListingFields()
