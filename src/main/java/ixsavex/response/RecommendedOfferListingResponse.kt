package ixsavex.response

import kotlinx.serialization.Serializable
import common.BaseSection

/**
 * Wraps a list of IxsaVexItemResponse, making the two types mutually recursive. Nesting
 * depth follows the payload.
 */
@Serializable
data class RecommendedOfferListingResponse(
     val offersListings : List<IxsaVexItemResponse>?
) : BaseSection()
