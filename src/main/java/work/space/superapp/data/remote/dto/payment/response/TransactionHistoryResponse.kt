/*
 * Decodes history into TransactionHistoryBase; the list itself and each entry in it may be null.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import model.TransactionHistoryBase

@Serializable
data class TransactionHistoryResponse(
    override val transactionHistoryList: List<TransactionHistoryItemResponse?>?
) :
    TransactionHistoryBase()
