/*
 * Describes one subscribed package as fourteen nullable fields: thirteen strings and one list of
 * possibly null incentive entries. SubscribedPackagesItemResponseSerializer decodes it and passes
 * a fourteen-bit presence mask into the secondary constructor, which rejects input missing any
 * key.
 */
package bridavex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.throwMissingFieldException
import plans.PlanItem
import subscription.dto.IncentiveDetailsResponse as Incentive

@Serializable(with = SubscribedPackagesItemResponseSerializer::class)
data class SubscribedPackagesItemResponse(
    val expiry: String?,
    val expiryLabel: String?,
    val offerName: String?,
    val price: String?,
    val priceUnit: String?,
    val subscribable: String?,
    val unsubscribable: String?,
    val validity: String?,
    val validityLabel: String?,
    val offerId: String?,
    val incentiveDetails: List<Incentive?>?,
    val reSubscribable: String?,
    val buyAgain: String?,
    val service: String?,
) : PlanItem()
{
    // Used by the serializer; all fourteen fields must have been present in the input
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        expiry: String?,
        expiryLabel: String?,
        offerName: String?,
        price: String?,
        priceUnit: String?,
        subscribable: String?,
        unsubscribable: String?,
        validity: String?,
        validityLabel: String?,
        offerId: String?,
        incentiveDetails: List<Incentive?>?,
        reSubscribable: String?,
        buyAgain: String?,
        service: String?,
    ) : this(
        expiry,
        expiryLabel,
        offerName,
        price,
        priceUnit,
        subscribable,
        unsubscribable,
        validity,
        validityLabel,
        offerId,
        incentiveDetails,
        reSubscribable,
        buyAgain,
        service
    ) {
        // 0x3fff has bits 0 through 13 set, one per element in descriptor order. If only
        // incentiveDetails (bit 10, 1024) were absent, the mask would be 15359; since 15359 and
        // 0x3fff is not 16383, the exception is thrown.
        if (16383 != (seen and 0x3fff)) {
            throwMissingFieldException(seen, 16383, SubscribedPackagesItemResponseSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Only index 10, incentiveDetails, needs a cached serializer. The array must keep fourteen
         * slots aligned with the descriptor indexes.
         */
        internal val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Incentive.serializer().nullable) },
            null,
            null,
            null
        )
    }
}
