/*
 * Request carrying a single required offerId string, with equality, hash and text form all based
 * on that one value.
 */
package app.schema

import kotlinx.serialization.Serializable

@Serializable
class OffersPromotionRequest(
    val offerId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersPromotionRequest) return false

        if (offerId != other.offerId) return false

        return true
    }

    override fun hashCode(): Int {
        return offerId.hashCode()
    }

    override fun toString(): String = "OffersPromotionRequest(offerId=$offerId)"

    companion object
}
