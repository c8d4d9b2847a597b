/*
 * Serializable Payload subclass with nullable categorySortOrder and offersListings lists; single
 * offersListings entries may also be null.
 */
package ixsavex.response

import app.model.base.Payload
import kotlinx.serialization.Serializable

@Serializable
data class GetOfferListingResponse(
    val categorySortOrder : List<IconImagesResponseItem>?,
    val offersListings: List<IxsaVexItemResponse?>?
    ) : Payload()
