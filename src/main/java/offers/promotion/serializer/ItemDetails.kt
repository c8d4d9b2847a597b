package offers.promotion.serializer

import app.request.BaseDetailItem
import ixsavex.response.OfferInnerResponseItem
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The offer promotion details' offer, written from its readers (no file declares it): the details head (dalmera
 * ScreenContentLambda kind 2: image, title, valid till, overview), HelpPages' Description (description) and
 * AddVasFlow (offer code and category). [of] takes them from the offer the details route shows (the ChannelStore's,
 * published by HomeViewModel.openOffer / ResponseHandler before they open offers_promotion_details_screen).
 */
data class ItemDetails(
    val imageUrl: String?,
    val title: String?,
    val validTill: String?,
    val overview: String?,
    val description: String?,
    val offerCode: String?,
    val offerCategory: String?,
) : BaseDetailItem() {
    companion object {
        fun of(offer: OfferInnerResponseItem): ItemDetails {
            // The offer's first icon image: {"key", "label", "value": url} or the url itself.
            val icon = offer.iconImages?.firstOrNull()
            val imageUrl = ((icon as? JsonObject)?.get("value") ?: icon as? JsonPrimitive)?.let { (it as? JsonPrimitive)?.content }
            return ItemDetails(
                imageUrl = imageUrl,
                title = offer.attributes?.title ?: offer.name,
                validTill = offer.attributes?.validity,
                overview = null,
                description = offer.details,
                offerCode = offer.attributes?.offerCode ?: offer.id,
                offerCategory = offer.service,
            )
        }
    }
}
