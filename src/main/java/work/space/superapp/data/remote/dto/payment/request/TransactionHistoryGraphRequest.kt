/*
 * Serializable request with start and end dates; kotlinx.serialization writes the category
 * property under the JSON key msisdn.
 */
package work.space.superapp.data.remote.dto.payment.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionHistoryGraphRequest(
    @SerialName("msisdn")
    val category: String,
    val startDate: String,
    val endDate: String,
)
