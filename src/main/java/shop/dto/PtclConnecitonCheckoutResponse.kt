/*
 * Holds order id, category, package, payment mode and status as nullable strings.
 */
package shop.dto

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PtclConnecitonCheckoutResponse(

    @SerialName("orderId")
    val orderId: String?,

    @SerialName("category")
    val category: String?,

    @SerialName("packageName")
    val packageName: String?,

    @SerialName("paymentMode")
    val paymentMode: String?,

    @SerialName("orderStatus")
    val orderStatus: String?,

    ) : BaseDetailItem()
