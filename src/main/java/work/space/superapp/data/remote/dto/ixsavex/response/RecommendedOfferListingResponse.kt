/*
 * Deserializable response whose nullable list of nullable offer items fills the offersListings
 * property of OfferListingSource.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.Serializable
import model.OfferListingSource

@Serializable
data class RecommendedOfferListingResponse(
    override val offersListings: List<IxsaVexItemResponse?>?
):OfferListingSource()
