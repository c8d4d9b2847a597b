/*
 * Holds bill amounts, due date and account details as nullable strings; maximumAmount maps to the
 * serial key maximunAmount.
 */
package payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BillDetailResponse (
    val totalAmount: String?,
    val dueDate: String?,
    val minimumAmount: String?,
    @SerialName("maximunAmount")
    val maximumAmount: String?,
    val network: String?,
    val subscriberType: String?,
    val accountId: String?,
    val invoiceNumber: String?
): app.request.BaseDetailItem() {

}
