/*
 * Holds an add-to-cart request as one serializable value: product, pricing, delivery, location and
 * device details, all kept as strings, plus a list of add-on items.
 */
package work.space.superapp.data.remote.dto.shop.request.cart

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses the property names as field names, and since no property has a
 * default, decoding fails if any field is missing.
 */
@Serializable
data class AddToCartRequest(
    val productId: String,
    val productName: String,
    val category: String,
    val billingType: String,
    val deliveryType: String,
    val productPrice: String,
    val deliveryCharges: String,
    val totalAmount: String,
    val installationCharges: String,
    val latitude: String,
    val longitude: String,
    val address: String,
    val ecareNameEn: String,
    val ecareNameUr: String,
    val deviceModal: String,
    val deviceCompany: String,
    val cartItems : List<AddToCartAddOnsData>
)
