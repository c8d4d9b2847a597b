/*
 * Bundles a buyer's contact, identity, address, scheduling and promo details with the chosen
 * product into one serializable checkout payload.
 */
package work.space.superapp.data.remote.dto.shop.request.checkout

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every field is present.
 */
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
