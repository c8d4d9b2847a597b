/*
 * Describes a payment line with six nullable strings; the last three default to "-", "-" and
 * "Bundle" when not given.
 */
package app.cart

import kotlinx.serialization.Serializable

@Serializable(with = PaymentDataModelSerializer::class)
data class PaymentDataModel(
    val productName: String?,
    val productPrice: String?,
    val productId: String?,
    val paymentMode: String? = "-",
    val transactionId: String? = "-",
    val categoryValue: String? = "Bundle"
){
    companion object
}
