/*
 * Serializable request body filtering transaction history by category, payment method, msisdn,
 * transactionFor and a date range.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

/**
 * Every field is a required non-null string, and the dates get no format check here.
 */
@Serializable
data class TransactionHistoryRequest(
    val category: String,
    val paymentMethod: String,
    val msisdn: String,
    val transactionFor: String,
    val startDate: String,
    val endDate: String
)
