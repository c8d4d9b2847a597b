/*
 * Serializable request body with one apId field, serialized under a fixed type name.
 */
package subscriptionrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.subscription.request.UnSubscribeOfferRequest")
data class UnSubscribeOfferRequest(
    val apId: String
)
