package app.serial.alpha

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import listing.OfferGroup

@Serializable
data class RechargeOffersListResponse(
    val offers: List<RechargeOffersDTOResponse>?,
    val band: String?,
) : OfferGroup {
    /**
     * Entry i belongs to the i-th property. RechargeOffersListResponseSerializer dereferences
     * index 0 with !!, so that entry must stay non-null.
     */
    companion object {
        /**
         * Lazily created serializers for the properties that need one; null for the others.
         */
        internal val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RechargeOffersDTOResponseSerializer) },
            null,
        )
    }
}
