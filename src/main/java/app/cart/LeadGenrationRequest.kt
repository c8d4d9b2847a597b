/*
 * Holds an order id, order category and payment status as three required strings.
 */
package app.cart

import kotlinx.serialization.Serializable

@Serializable(with = LeadGenrationRequestSerializer::class)
data class LeadGenrationRequest(
    val orderId: String,
    val orderCategory: String,
    val paymentStatus: String
){
    companion object
}
