/*
 * Holds a subscription response: three untyped nullable lists and one nullable
 * PackageDetailsResponse. It has a checking constructor used by SubscriptionResponsePtclSerializer
 * and a shared table of lazily built serializers for the lists.
 */
@file:OptIn(InternalSerializationApi::class)

package subscription.dto

import cards.ChildSerializerFactory
import app.ext.ExtBase
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SubscriptionResponsePtclSerializer::class)
data class SubscriptionResponsePtcl(
    val usageDetails: List<*>?,
    val packageDetails: PackageDetailsResponse?,
    val vasOffers: List<*>?,
    val boltons: List<*>?
) : ExtBase() {

    /**
     * Requires all four presence bits (15). For example, a body lacking boltons gives seen = 7 and
     * throws.
     */
    constructor(
        seen: Int,
        usageDetails: List<*>?,
        packageDetails: PackageDetailsResponse?,
        vasOffers: List<*>?,
        boltons: List<*>?
    ) : this(usageDetails, packageDetails, vasOffers, boltons) {
        // all four fields are required
        if (15 != (seen and 0xf)) {
            throwMissingFieldException(seen, 15, SubscriptionResponsePtclSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Slots 0, 2 and 3 are filled. Slot 1 stays null because packageDetails is handled by
         * PackageDetailsResponseSerializer directly.
         */
        val childSerializers = arrayOfNulls<Lazy<KSerializer<Any>>?>(4).also { childSerializers ->
            childSerializers[0] = lazy(LazyThreadSafetyMode.PUBLICATION, ChildSerializerFactory(5))
            childSerializers[2] = lazy(LazyThreadSafetyMode.PUBLICATION, ChildSerializerFactory(6))
            childSerializers[3] = lazy(LazyThreadSafetyMode.PUBLICATION, ChildSerializerFactory(7))
        }
    }
}
