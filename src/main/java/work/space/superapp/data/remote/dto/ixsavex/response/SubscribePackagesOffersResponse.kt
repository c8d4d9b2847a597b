/*
 * Holds receipt data (status, transaction, time, date, products and amounts) as a
 * kotlinx-serializable class that overrides the nullable fields of BaseReceiptResponse.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import receipt.BaseReceiptResponse

/**
 * The product list is read from the JSON key receiptProductResponses, and both the list and its
 * entries may be null.
 */
@Serializable
data class SubscribePackagesOffersResponse(
    override val status: String?,
    override val transactionId: String?,
    override val time: String?,
    override val date: String?,

    @SerialName("receiptProductResponses")
    override val receiptProductResponseList: List<ReceiptProductResponseListResponse?>?,

    override val productName: String?,
    override val productPrice: String?,
    override val totalAmount: String?
) : BaseReceiptResponse()
