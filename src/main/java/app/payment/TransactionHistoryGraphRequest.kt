/*
 * Carries three required strings for a transaction history graph query. The property category is
 * read and written under the key msisdn.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionHistoryGraphRequest(
    @SerialName("msisdn")
    val category: String,
    @SerialName("startDate")
    val startDate: String,
    @SerialName("endDate")
    val endDate: String
)
