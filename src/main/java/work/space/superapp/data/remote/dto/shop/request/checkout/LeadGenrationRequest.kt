/*
 * Holds an order's id, category and payment status for kotlinx serialization.
 */
package work.space.superapp.data.remote.dto.shop.request.checkout

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding requires all three.
 */
@Serializable
data class LeadGenrationRequest(
    val orderId: String,
    val orderCategory: String,
    val paymentStatus: String
)
