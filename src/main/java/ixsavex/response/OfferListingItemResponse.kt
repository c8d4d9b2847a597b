/*
 * Decodes one category block of an offer listing, holding both flat offer items and search results
 * that each wrap an OfferInnerResponseItem.
 */
package ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import listing.OfferListingItemBase

/**
 * The property offersListing maps to the JSON key offerListing, so the name in code and the name
 * in the payload differ here.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.ixsavex.response.OfferListingItemResponse")
data class OfferListingItemResponse(
    @SerialName("offers")
    val offers: List<OfferInnerResponseItem>?,
    @SerialName("offerListing")
    val offersListing: List<OfferSearchResultResponse>?,
    @SerialName("sortOrder")
    val sortOrder: String?,
    @SerialName("upowerCategoryName")
    val upowerCategoryName: String?,
    @SerialName("mainCardColor")
    val mainCardColor: String?,
    @SerialName("categoryName")
    val categoryName: String?,
    @SerialName("categoryId")
    val categoryId: String?,
) : OfferListingItemBase()
