/*
 * Serializable type and value pair, both nullable strings, supplying the properties
 * TransactionFilterInfo declares.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import model.TransactionFilterInfo

@Serializable
data class TransactionFilterOverviewResponse(
    override val type: String?,
    override val value: String?,
) : TransactionFilterInfo()
