/*
 * A type and value string pair; its plugin-generated serializer requires both keys.
 */
package payment.response

import kotlinx.serialization.Serializable

@Serializable
data class TransactionFilterOverviewResponse(
    val type: String?,
    val value: String?,
)
