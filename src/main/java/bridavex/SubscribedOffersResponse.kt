/*
 * Holds a label and a nullable list of package items that may themselves be null.
 * SubscribedOffersResponseSerializer decodes it and collects a two-bit presence mask, which the
 * secondary constructor checks.
 */
package bridavex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.throwMissingFieldException
import offers.SubscribedOffersBase

@Serializable(with = SubscribedOffersResponseSerializer::class)
data class SubscribedOffersResponse(
    val subscribedOffersLabel: String?,
    val subscribedPackagesItem: List<SubscribedPackagesItemResponse?>?
) : SubscribedOffersBase() {
    // Used by the serializer; both fields must have been present in the input
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        subscribedOffersLabel: String?,
        subscribedPackagesItem: List<SubscribedPackagesItemResponse?>?
    ) : this(subscribedOffersLabel, subscribedPackagesItem) {
        // A mask of 2 (only the package list seen) gives 2 and 3 = 2, not 3, so decoding fails
        // with a missing-field exception for subscribedOffersLabel.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, SubscribedOffersResponseSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Each list item is wrapped as nullable, so null entries inside the list decode instead of
         * failing.
         */
        internal val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SubscribedPackagesItemResponseSerializer.nullable) }
        )
    }
}
