/*
 * Holds customer contact, address, schedule, promo and category details for a connection checkout
 * plus one ProductData; every field is required and non-null.
 */
package app.cart

import kotlinx.serialization.Serializable

@Serializable
data class PtclConnectionCheckoutRequest(
    val fullName: String,
    val contactNumber: String,
    val email: String,
    val cnic: String,
    val city: String,
    val sectorArea: String,
    val shippingAddress: String,
    val billingAddress: String,
    val preferredDate: String,
    val preferredTime: String,
    val promoCode: String,
    val categoryName: String,
    val product: ProductData
)
