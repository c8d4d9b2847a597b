/*
 * Serializable request body that carries a single required offer id under the key offerId.
 */
package work.space.superapp.data.remote.dto.offerspromotion.request

import kotlinx.serialization.Serializable

@Serializable
data class OffersPromotionRequest(
    val offerId : String,
)
