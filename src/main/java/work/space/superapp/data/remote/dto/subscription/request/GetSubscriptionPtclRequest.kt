/*
 * Carries one package name; kotlinx.serialization encodes it under the field name packageName.
 */
package work.space.superapp.data.remote.dto.subscription.request

import kotlinx.serialization.Serializable

@Serializable
data class GetSubscriptionPtclRequest(
    val packageName: String
)
