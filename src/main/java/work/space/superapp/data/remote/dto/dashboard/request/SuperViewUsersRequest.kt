/*
 * Serializable request body carrying msisdn, network and subscriber type, each of which may be
 * null.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class SuperViewUsersRequest(
    val msisdn: String?,
    val network: String?,
    val subscriberType: String?
)
