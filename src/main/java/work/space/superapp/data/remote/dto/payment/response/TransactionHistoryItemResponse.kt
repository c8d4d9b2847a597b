/*
 * Holds one payment transaction history entry decoded from a remote response by
 * kotlinx.serialization, supplying the fields that TransactionHistoryInterface declares. Every
 * field is nullable, so a JSON null decodes without error.
 */
package work.space.superapp.data.remote.dto.payment.response

import common.TransactionHistoryInterface
import kotlinx.serialization.Serializable

/**
 * attributesList nests entries of this same type, so one entry can carry child entries decoded by
 * this serializer. Both the list and its elements may be null.
 */
@Serializable
data class TransactionHistoryItemResponse(

    override val transactionType: String?,
    override val refNo: String?,
    override val msisdn: String?,
    override val cardType: String?,
    override val cardNo: String?,
    override val amount: String?,
    override val date: String?,
    override val packageName: String?,
    override val balanceType: String?,
    override val category: String?,
    override val transactionMode: String?,
    override val offerId: String?,
    override val time: String?,

    override val attributesList: List<TransactionHistoryItemResponse?>?,
    override val sortId: String?,
    override val dmoMainOfferPrice: String?,
    override val productType: String?,
    override val txnStatus: String?,
    override val txnStatusLabel: String?

) : TransactionHistoryInterface<TransactionHistoryItemResponse>()
