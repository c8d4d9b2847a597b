/*
 * Describes a packages and offers subscription request whose vas field nests VasOfferList items.
 * The companion holds the element serializers in field order, with ListSerializer over
 * VasOfferListSerializer in the sixth slot.
 */
package dto.ixsavex.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class SubscribePackagesOffersRequest(
    val apId: String,
    val ecareNameUr: String,
    val ecareNameEn: String,
    val phoneMake: String,
    val phoneModel: String,
    val vas : List<VasOfferList>,
    val offerId : String
) {
    /**
     * PUBLICATION mode lets concurrent first reads each build the list serializer, but all of them
     * then see the single stored value.
     */
    companion object {
        // Serializers of the fields in descriptor order, the vas list built on first use
        @JvmField
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazyOf(String.serializer()), lazyOf(String.serializer()), lazyOf(String.serializer()),
            lazyOf(String.serializer()), lazyOf(String.serializer()),
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(VasOfferListSerializer) },
            lazyOf(String.serializer())
        )
    }
}
