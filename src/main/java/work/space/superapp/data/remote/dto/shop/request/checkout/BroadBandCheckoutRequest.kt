/*
 * Holds a broadband checkout request body with customer contact, address, payment, cart, product
 * and addon details, serialized with kotlinx.serialization.
 */
package work.space.superapp.data.remote.dto.shop.request.checkout

import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so callers must pass every value and decoding fails on
 * any missing key.
 */
@Serializable
data class BroadBandCheckoutRequest(
    val fullName: String,
    val contactNumber: String,
    val email: String,
    val cnic: String,
    val city: String,
    val sectorArea: String,
    val additionalComment: String,
    val promoCode: String,
    val paymentMode: String,
    val categoryName: String,
    val extraCharges: String,
    val cartId: String,
    val productId: String,
    val productName: String,
    val addonId: String,
    val addonName: String,
)
