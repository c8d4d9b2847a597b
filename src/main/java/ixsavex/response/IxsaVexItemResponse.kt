/*
 * Describes a serializable category entry with nullable fields; offersListing wraps further
 * IxsaVexItemResponse lists, so entries can nest recursively.
 */
package ixsavex.response

import kotlinx.serialization.Serializable
import common.Section

@Serializable
data class IxsaVexItemResponse(
    val sortOrder: String?,
    val categoryName: String?,
    val categoryId: String?,
    val visible: String?,
    val offers: List<OfferInnerResponseItem?>?,
    val offersListing: List<RecommendedOfferListingResponse>?,
    val countryListing: List<CountryListingItemResponse>?
) : Section()
