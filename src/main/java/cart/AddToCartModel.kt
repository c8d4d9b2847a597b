package cart

import cartdto.AddToCartRequest
import base.HeadersBuilder

/**
 * Model For Add To Cart Request State
 */
data class AddToCartModel(
    val productId: String,
    val productName: String,
    val productPrice : String,
    val deliveryCharges : String? = null,
    val deliveryType : String? = null,
    val category : String? = null,
    val installationCharges : String,
    val billingType : String? = null,
    val latitude : String? = null,
    val longitude : String? = null,
    val address : String,
    val ecareNameEn : String? = null,
    val ecareNameUr : String? = null,
    val deviceModal : String? = null,
    val deviceCompany : String? = null,
    val cartItems : List<Any?>,
    private val totalAmount: String = "",
) : HeadersBuilder() {
    /**
     * totalAmount is private and defaults to an empty string, so it leaves this model only through
     * toRequest. Its value is sent as given and is never computed from productPrice or the
     * charges.
     */
    override fun toRequest(): AddToCartRequest {
        // Named arguments keep this mapping independent of AddToCartRequest's parameter order. The
        // request's fields are non-null, so an optional field left null is sent as an empty string.
        return AddToCartRequest(
            productId = productId,
            productName = productName,
            category = category ?: "",
            billingType = billingType ?: "",
            deliveryType = deliveryType ?: "",
            productPrice = productPrice,
            deliveryCharges = deliveryCharges ?: "",
            totalAmount = totalAmount,
            installationCharges = installationCharges,
            latitude = latitude ?: "",
            longitude = longitude ?: "",
            address = address,
            ecareNameEn = ecareNameEn ?: "",
            ecareNameUr = ecareNameUr ?: "",
            deviceModal = deviceModal ?: "",
            deviceCompany = deviceCompany ?: "",
            cartItems = cartItems

        )
    }


}
