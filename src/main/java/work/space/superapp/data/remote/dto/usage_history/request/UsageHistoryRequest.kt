/*
 * Carries the four string fields of a usage history request, all required, for
 * kotlinx.serialization encoding.
 */
package work.space.superapp.data.remote.dto.usage_history.request

import kotlinx.serialization.Serializable

@Serializable
data class UsageHistoryRequest(
    val msisdn: String,
    val subscriberType: String,
    val network: String,
    val identifier: String
)
