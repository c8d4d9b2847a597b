/*
 * Serializable request body with one packageName field, serialized under a fixed type name.
 */
package subscriptionrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.subscription.request.GetSubscriptionPtclRequest")
data class GetSubscriptionPtclRequest(
    val packageName: String
)
