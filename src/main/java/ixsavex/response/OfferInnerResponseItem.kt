package ixsavex.response

import androidx.annotation.Keep
import app.catalog.Item
import app.sellania.MyobSubscribePriceRequest
import kotlinx.serialization.Serializable

/**
 * Every field is nullable. Only myobSubscribePriceModel and vasOffersList have defaults, so they
 * are the only fields that may be absent from the input when decoding; the others must appear,
 * even if their value is null.
 */
@Serializable
@Keep
data class OfferInnerResponseItem(

    val categoryIds: String?,
    val iconImages : List<Any?>?,
    val price : String?,
    val service : String?,
    val sortOrder : String?,
    override val name : String?,
    val resources : List<Any?>?,
    val details : String?,
    override val attributes: AccountDetails?,
    val id : String?,
    val sku : String?,
    val addons : List<Any>?,
    val myobSubscribePriceModel : MyobSubscribePriceRequest? = null,
    val vasOffersList : List<Any>? = null
) : Item(){

    // Fills sortOrder and details with empty text and leaves sku, addons and vasOffersList unset
    constructor(
        categoryIds: String?,
        iconImages: List<Any?>?,
        price: String?,
        service: String?,
        name: String?,
        resources: List<Any?>?,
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
