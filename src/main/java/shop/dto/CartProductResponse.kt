package shop.dto

import app.model.SavedCardItem
import kotlinx.serialization.builtins.ListSerializer

@kotlinx.serialization.Serializable
data class CartProductResponse(
    val productId : String?,
    val productName : String?,
    val productPrice : String?,
    val totalAmount : String?,
    val addonItems : List<CartAddOnResponse>?,
    val cartId : String?,
    val deliveryCharges : String?,
    val deliveryType : String?,
    val category : String?,
    val installationCharges : String?,
    val billingType : String?,
    val categoryLabel : String?,
    val latitude : String?,
    val longitude : String?,
    val address : String?,
    val ecareNameEn : String?,
    val ecareNameUr : String?,
    val deviceCompany : String?,
    val deviceModal : String?,
    /** The connection's product fields the cart's broadband checkout (cart/ui CartCategoryLoadLambda) reads; absent, null. */
    val productImage : String? = null,
    val productCode : String? = null,
    val packageName : String? = null,
    val packageDetails : String? = null,
    val validity : String? = null,
    val dataVolume : String? = null
) : SavedCardItem() {
    /** The model and the add-ons under the names the device order (PriceUpdateCoroutine) reads. */
    val deviceModel get() = deviceModal
    val products get() = addonItems

    /**
     * The index equals the field position. Only addonItems at 4 has a serializer, and all 19 slots
     * are kept so the serializer's index 4 lookups line up.
     */
    companion object {
        // Serializers of the list-typed properties, indexed by field position
        val childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>?> = arrayOf(
            null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CartAddOnResponse.serializer()) },
            null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
