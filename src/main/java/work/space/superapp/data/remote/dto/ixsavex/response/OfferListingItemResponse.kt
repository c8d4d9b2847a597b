/*
 * Holds one offer listing decoded from JSON by kotlinx.serialization, with its offers, nested
 * listings, sort order, colour and category fields; every field is nullable, so JSON nulls are
 * accepted.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import common.OfferListingItemBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * offersListing is read from the key offerListing and holds this same type, so listings can nest
 * to any depth.
 */
@Serializable
data class OfferListingItemResponse(
	@SerialName("offers")
	override val offers: List<OfferInnerResponseItem?>?,
	@SerialName("offerListing")
	override val offersListing: List<OfferListingItemResponse?>?,
	@SerialName("sortOrder")
	override val sortOrder: String?,
	@SerialName("upowerCategoryName")
	override val upowerCategoryName: String?,
	@SerialName("mainCardColor")
	override val mainCardColor: String?,
	@SerialName("categoryName")
	override val categoryName: String?,
	@SerialName("categoryId")
	override val categoryId: String?
): OfferListingItemBase()
