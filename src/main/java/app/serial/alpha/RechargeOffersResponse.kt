/*
 * Wraps a nullable list of RechargeOffersListResponse groups as an OfferListing.
 */
package app.serial.alpha

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import listing.OfferListing

@Serializable
data class RechargeOffersResponse(
    val recommendedListing: List<RechargeOffersListResponse>?,
) : OfferListing {
    /**
     * Index 0 must line up with element 0 of RechargeOffersResponseSerializer, which reads this
     * slot by position.
     */
    companion object {
        /**
         * Lazily created serializers for the properties that need one.
         */
        internal val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RechargeOffersListResponseSerializer) },
        )
    }
}
