/*
 * Pairs an identifier with a type, and @Serializable lets kotlinx.serialization encode and decode
 * it.
 */
package work.space.superapp.domain.models.shop.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GetPtclOfferListingRequest(
    val identifier: String,
    val type: String,
)
