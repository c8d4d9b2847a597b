/*
 * Converts SubscribedPackagesItemResponse to and from a fourteen-element structure. serialize
 * writes each property at its descriptor index. deserialize accepts elements in any order, keeping
 * one local per element plus a bit mask of indexes seen, and then builds the object through the
 * constructor that rejects input missing any key. The incentiveDetails list serializer is taken
 * from the companion's lazy array, so it is built once and shared by serialize, deserialize and
 * childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package bridavex

import kotlinx.serialization.InternalSerializationApi
import subscription.dto.IncentiveDetailsResponse as Incentive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SubscribedPackagesItemResponseSerializer : GeneratedSerializer<SubscribedPackagesItemResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.subscription.response.bridavex.SubscribedPackagesItemResponse",
            this,
            14
        ).apply {
            // Element indexes follow this addElement order. The serialize indexes, the deserialize
            // branches, the constructor mask and childSerializers all depend on this numbering, so
            // inserting an element shifts every later index.
            addElement("expiry", false)
            addElement("expiryLabel", false)
            addElement("offerName", false)
            addElement("price", false)
            addElement("priceUnit", false)
            addElement("subscribable", false)
            addElement("unsubscribable", false)
            addElement("validity", false)
            addElement("validityLabel", false)
            addElement("offerId", false)
            addElement("incentiveDetails", false)
            // The wire key is re_subscribable while the property is reSubscribable.
            addElement("re_subscribable", false)
            addElement("buyAgain", false)
            addElement("service", false)
        }

    /**
     * Every element is handed to the encoder in index order, including nulls; whether a null is
     * actually written depends on the format.
     */
    override fun serialize(encoder: Encoder, value: SubscribedPackagesItemResponse) {
        val output = encoder.beginStructure(descriptor)

        val childSerializers = SubscribedPackagesItemResponse.childSerializers

        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.expiry)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.expiryLabel)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.offerName)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.price)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.priceUnit)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.subscribable)
        output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.unsubscribable)
        output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.validity)
        output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.validityLabel)
        output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.offerId)

        // The unchecked cast holds because companion index 10 builds a ListSerializer over
        // nullable IncentiveDetailsResponse items.
        output.encodeNullableSerializableElement(
            descriptor,
            10,
            childSerializers[10]!!.value as KSerializer<List<Incentive?>>,
            value.incentiveDetails
        )

        output.encodeNullableSerializableElement(
            descriptor,
            11,
            String.serializer(),
            value.reSubscribable
        )

        output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.buyAgain)
        output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.service)

        output.endStructure(descriptor)
    }

    /**
     * Builds the object from locals that all start as null. Only keys actually present in the
     * input set their bit in seen, so the constructor can tell an absent key from an explicit
     * null.
     */
    override fun deserialize(decoder: Decoder): SubscribedPackagesItemResponse {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = SubscribedPackagesItemResponse.childSerializers

        var expiry: String? = null
        var expiryLabel: String? = null
        var offerName: String? = null
        var price: String? = null
        var priceUnit: String? = null
        var subscribable: String? = null
        var unsubscribable: String? = null
        var validity: String? = null
        var validityLabel: String? = null
        var offerId: String? = null
        var incentiveDetails: List<Incentive?>? = null
        var reSubscribable: String? = null
        var buyAgain: String? = null
        var service: String? = null
        // Bit i, equal to 1 shl i, stands for element index i.
        var seen = 0
        var decoding = true

        while (decoding) {
            // The decoder reports each key's index, so input order does not matter. DECODE_DONE
            // ends the loop, and anything outside 0..13 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                // Each branch passes its current local as the previous value, then sets its bit
                // even if the decoded value is null.
                0 -> { expiry = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), expiry); seen = seen or (1 shl 0) }
                1 -> { expiryLabel = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), expiryLabel); seen = seen or (1 shl 1) }
                2 -> { offerName = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), offerName); seen = seen or (1 shl 2) }
                3 -> { price = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), price); seen = seen or (1 shl 3) }
                4 -> { priceUnit = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), priceUnit); seen = seen or (1 shl 4) }
                5 -> { subscribable = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), subscribable); seen = seen or (1 shl 5) }
                6 -> { unsubscribable = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), unsubscribable); seen = seen or (1 shl 6) }
                7 -> { validity = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), validity); seen = seen or (1 shl 7) }
                8 -> { validityLabel = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), validityLabel); seen = seen or (1 shl 8) }
                9 -> { offerId = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), offerId); seen = seen or (1 shl 9) }
                // Element 10 uses the lazily built list serializer from the companion, whose items
                // may be null.
                10 -> { incentiveDetails = input.decodeNullableSerializableElement(descriptor, 10, childSerializers[10]!!.value as KSerializer<List<Incentive?>>, incentiveDetails); seen = seen or (1 shl 10) }
                11 -> { reSubscribable = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), reSubscribable); seen = seen or (1 shl 11) }
                12 -> { buyAgain = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), buyAgain); seen = seen or (1 shl 12) }
                // Bit 13 (8192) is the highest, so when every branch has run, seen equals 16383.
                13 -> { service = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), service); seen = seen or (1 shl 13) }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs before the presence check, so a missing key is reported only after the
        // whole structure has been consumed.
        input.endStructure(descriptor)

        // The seen-taking constructor throws when any of the fourteen bits is missing.
        return SubscribedPackagesItemResponse(
            seen = seen,
            expiry = expiry,
            expiryLabel = expiryLabel,
            offerName = offerName,
            price = price,
            priceUnit = priceUnit,
            subscribable = subscribable,
            unsubscribable = unsubscribable,
            validity = validity,
            validityLabel = validityLabel,
            offerId = offerId,
            incentiveDetails = incentiveDetails,
            reSubscribable = reSubscribable,
            buyAgain = buyAgain,
            service = service
        )
    }

    /**
     * Returns fourteen nullable serializers in descriptor order. The descriptor receives this
     * object when it is built, so a mismatch here changes the element descriptors it reports.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SubscribedPackagesItemResponse.childSerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (childSerializers[10]!!.value as KSerializer<List<Incentive?>>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * The class has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
