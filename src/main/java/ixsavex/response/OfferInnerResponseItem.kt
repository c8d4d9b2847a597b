package ixsavex.response

import androidx.annotation.Keep
import app.catalog.Item
import app.sellania.MyobSubscribePriceRequest
import kotlinx.serialization.Serializable
import offers.PackageOffers
import kotlinx.serialization.json.JsonElement

/**
 * Every field is nullable. Only myobSubscribePriceModel and vasOffersList have defaults, so they
 * are the only fields that may be absent from the input when decoding; the others must appear,
 * even if their value is null.
 */
@Serializable
@Keep
data class OfferInnerResponseItem(

    val categoryIds: String?,
    val iconImages : List<JsonElement?>?,
    val price : String?,
    val service : String?,
    val sortOrder : String?,
    override val name : String?,
    val resources : List<JsonElement?>?,
    val details : String?,
    override val attributes: AccountDetails?,
    val id : String?,
    val sku : String?,
    val addons : List<JsonElement>?,
    val myobSubscribePriceModel : MyobSubscribePriceRequest? = null,
    val vasOffersList : List<JsonElement>? = null,
    val exclusiveTag: ExclusiveTag? = null,
    // A fixed-line package's offers, one line each on the package change sheet's cards (app/cylebex/PackageChangeContent.kt).
    val offers: PackageOffers? = null
) : Item(){
    /** The ribbon and images the offer screens read (Item.tag/images) are the served exclusiveTag and iconImages' values. */
    override val tag get() = exclusiveTag?.let { app.catalog.OfferTag(it.tagText, it.tagColor) }
    override val images get() = iconImages?.map { app.catalog.OfferImage(((it as? kotlinx.serialization.json.JsonObject)?.get("value") as? kotlinx.serialization.json.JsonPrimitive)?.content) }

    // Fills sortOrder and details with empty text and leaves sku, addons and vasOffersList unset
    constructor(
        categoryIds: String?,
        iconImages: List<JsonElement?>?,
        price: String?,
        service: String?,
        name: String?,
        resources: List<JsonElement?>?,
        attributes: AccountDetails?,
        id: String?,
        myobSubscribePriceModel: MyobSubscribePriceRequest?
    ) : this(
        categoryIds,
        iconImages,
        price,
        service,
        "",
        name,
        resources,
        "",
        attributes,
        id,
        null,
        null,
        myobSubscribePriceModel,
        null
    )
}

/** An offer's ribbon (read by app/cylebex/OfferScreensKt.kt CyleBexCard, ui/offers OfferComposables and OfferRowBuilder): its text, hex colour and featured flag. */
@Serializable
@Keep
data class ExclusiveTag(val tagText: String? = null, val tagColor: String? = null, val featuredFlag: String? = null)
