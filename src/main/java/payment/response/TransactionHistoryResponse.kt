/*
 * Serializable ApiBase wrapper around a nullable list of transaction history entries.
 */
package payment.response

import app.api.ApiBase
import kotlinx.serialization.Serializable

@Serializable
data class TransactionHistoryResponse(val transactionHistoryList: List<TransactionHistoryItemResponse>?) :
    ApiBase()
