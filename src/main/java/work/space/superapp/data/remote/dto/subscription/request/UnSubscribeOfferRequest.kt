/*
 * Carries one apId string; kotlinx.serialization encodes it under the field name apId.
 */
package work.space.superapp.data.remote.dto.subscription.request

import kotlinx.serialization.Serializable

@Serializable
data class UnSubscribeOfferRequest(
    val apId: String
)
