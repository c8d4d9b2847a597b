/*
 * Serializable offer-category record that fills in the nullable fields of
 * AllOfferListingItemModel; its lists may also hold null entries.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.AllOfferListingItemModel

/**
 * No property has a default, so every key must be present in the input, though its value may be
 * null; offersListing is read from the key offerListing.
 */
@Serializable
data class IxsaVexItemResponse(
	override val sortOrder: String?,
	override val categoryName: String?,
	override val categoryId: String?,
	override val visible: String?,
	override val offers: List<OfferInnerResponseItem?>?,
	@SerialName("offerListing")
	override val offersListing: List<OfferListingItemResponse?>?,
	override val countryListing: List<CountryListingItemResponse?>?,
) : AllOfferListingItemModel() {
	/**
	 * The record is already the response type, so it returns itself.
	 */
	override fun toResponse(): IxsaVexItemResponse = this
}
