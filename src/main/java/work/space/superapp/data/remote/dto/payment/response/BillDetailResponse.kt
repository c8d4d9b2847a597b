/*
 * Carries a bill's amounts, due date and account identifiers decoded from JSON, each as a nullable
 * string overriding a property of TextFieldScrollerPositionCompanion.
 */
package work.space.superapp.data.remote.dto.payment.response

import common.TextFieldScrollerPositionCompanion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be in the payload,
 * though its value may be null.
 */
@Serializable
data class BillDetailResponse(
    override val totalAmount: String?,
    override val dueDate: String?,
    override val minimumAmount: String?,
    // The server sends this key spelled "maximunAmount"
    @SerialName("maximunAmount")
    override val maximumAmount: String?,
    override val network: String?,
    override val subscriberType: String?,
    override val accountId: String?,
    override val invoiceNumber: String?,
) : TextFieldScrollerPositionCompanion()
