/*
 * Decodes the graph payload into the shared TransactionHistoryGraphBase type, keeping amounts and
 * months as nullable strings.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.TransactionHistoryGraphBase

/**
 * Only the start amount comes from a JSON key containing a space; the other keys match the
 * property names.
 */
@Serializable
data class TransactionHistoryGraphResponse(
    @SerialName("start amount") override val start_amount: String?,
    override val startMonth: String?,
    override val endAmount: String?,
    override val endMonth: String?,
    override val graphData: List<GraphItemResponse>?
) :
    TransactionHistoryGraphBase()
