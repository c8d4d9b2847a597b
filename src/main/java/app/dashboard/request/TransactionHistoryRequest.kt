/*
 * Serializable request of six required strings; startDate and endDate are plain text, not parsed
 * dates.
 */
package app.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class TransactionHistoryRequest(
    val category: String,
    val paymentMethod: String,
    val msisdn: String,
    val transactionFor: String,
    val startDate: String,
    val endDate: String
)
