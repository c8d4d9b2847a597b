/*
 * Holds a label and a nullable list of other incentive entries. Decoding goes through
 * OtherIncentiveDetailsResponseSerializer, which records the keys it saw in a bit mask and passes
 * that mask to the secondary constructor below to enforce that both keys are present.
 */
package bridavex

import incentives.IncentiveDetailsBase
import subscription.dto.IncentiveDetailsResponse as OtherIncentives
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OtherIncentiveDetailsResponseSerializer::class)
data class OtherIncentiveDetailsResponse(
    val subscribedOffersLabel: String?,
    val otherDetails: List<OtherIncentives>?
) : IncentiveDetailsBase() {
    // Used by the serializer; both fields must have been present in the input
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, subscribedOffersLabel: String?, otherDetails: List<OtherIncentives>?) :
        this(subscribedOffersLabel, otherDetails) {
        // Bit 0 marks subscribedOffersLabel and bit 1 marks otherDetails. For example, a mask of 1
        // (label only) gives 1 and 3 = 1, which is not 3, so the missing-field exception is
        // thrown.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, OtherIncentiveDetailsResponseSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Index 1 lines up with descriptor element 1. Index 0 is null because the String element
         * needs no cached serializer.
         */
        internal val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OtherIncentives.serializer()) }
        )
    }
}
