/*
 * Groups three nullable nested responses. subscribedOffers and subscribedDMODetails share one
 * type, and the secondary constructor rejects decoded input that lacked any of the three keys.
 */
package bridavex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SubscribedPackagesResponseSerializer::class)
data class SubscribedPackagesResponse(
    val otherIncentiveDetails: OtherIncentiveDetailsResponse?,
    val subscribedOffers: SubscribedOffersResponse?,
    val subscribedDMODetails: SubscribedOffersResponse?
) {
    // Used by the serializer; all three fields must have been present in the input
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        otherIncentiveDetails: OtherIncentiveDetailsResponse?,
        subscribedOffers: SubscribedOffersResponse?,
        subscribedDMODetails: SubscribedOffersResponse?
    ) : this(otherIncentiveDetails, subscribedOffers, subscribedDMODetails) {
        // Bit 2 (value 4) marks subscribedDMODetails. For example, a mask of 3 gives 3 and 7 = 3,
        // which is not 7, so the exception names that element as missing.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, SubscribedPackagesResponseSerializer.descriptor)
        }
    }
}
