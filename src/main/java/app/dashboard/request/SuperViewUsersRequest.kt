/*
 * Serializable user entry for SuperViewRequest, in which msisdn, network and subscriberType may
 * each be null.
 */
package app.dashboard.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuperViewUsersRequest(
    @SerialName("msisdn") val msisdn: String?,
    @SerialName("network") val network: String?,
    @SerialName("subscriberType") val subscriberType: String?
)
