package app.validity

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.AppText
import ixsavex.response.OfferInnerResponseItem
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import sizing.scaledDp
import theme.PrimaryTextColor
import theme.SecondaryTextColor

// What LocationOffers.kt reads of a location-based offer (its details and attribute rows), written from those reads
// over the listing's offer: the ribbon, the price note, a limited offer's timer, the description and the resources.

class LocationOffer(val offer: OfferInnerResponseItem) {
    val details = LocationOfferDetails(
        title = offer.name, tagText = offer.exclusiveTag?.tagText, tagColor = offer.exclusiveTag?.tagColor,
        noteFlag = if (offer.attributes?.priceNote.isNullOrEmpty()) "0" else "1", note = offer.attributes?.priceNote,
        timerFlag = offer.attributes?.limitedOffer, serverTime = offer.attributes?.flashdealTimestamp,
        timerStartDate = offer.attributes?.startTime, timerEndDate = offer.attributes?.endTime,
        timerLabel = offer.attributes?.title, description = offer.details,
    )
    val attributes = offer.resources.orEmpty().mapNotNull { res ->
        res?.jsonObject?.let { resource ->
            fun field(key: String) = resource[key]?.jsonPrimitive?.content
            LocationOfferAttribute(field("label"), field("value"), field("iconUrl"), field("unit"), field("sortOrder"))
        }
    }
}

class LocationOfferDetails(
    val title: String?, val tagText: String?, val tagColor: String?, val noteFlag: String?, val note: String?,
    val timerFlag: String?, val serverTime: String?, val timerStartDate: String?, val timerEndDate: String?,
    val timerLabel: String?, val description: String?,
)

class LocationOfferAttribute(val title: String?, val value: String?, val iconUrl: String?, val unit: String?, val position: String?)

/** The card's first row: the offer's price, and its validity while no timer runs. */
@Composable
fun OfferHeader(offer: LocationOffer, timerVisible: Boolean) {
    Row(modifier = Modifier.padding(start = scaledDp(15), top = scaledDp(15))) {
        AppText("Rs. " + offer.offer.price.orEmpty(), MaterialTheme.typography.titleMedium, color = PrimaryTextColor)
        val validity = offer.offer.attributes?.validity
        if (!timerVisible || offer.details.timerFlag != "1") {
            if (!validity.isNullOrEmpty()) AppText("  " + validity, MaterialTheme.typography.bodySmall, color = SecondaryTextColor)
        }
    }
}
