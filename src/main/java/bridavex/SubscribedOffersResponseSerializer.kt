/*
 * Converts SubscribedOffersResponse to and from a two-element structure keyed
 * subscribedOffersLabel and subscribedPackages. serialize emits both elements in index order.
 * deserialize loops on decoder-reported indexes, stores each value in a local, and ORs a bit into
 * a mask that the class's checking constructor uses to reject input missing a key. The list
 * serializer is read from the companion's lazy array, which is shared with childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package bridavex

import kotlinx.serialization.InternalSerializationApi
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
object SubscribedOffersResponseSerializer : GeneratedSerializer<SubscribedOffersResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.subscription.response.bridavex.SubscribedOffersResponse",
            this,
            2
        ).apply {
            addElement("subscribedOffersLabel", false)
            // The wire key is subscribedPackages while the property is subscribedPackagesItem; the
            // local in deserialize follows the key.
            addElement("subscribedPackages", false)
        }

    override fun serialize(encoder: Encoder, value: SubscribedOffersResponse) {
        val output = encoder.beginStructure(descriptor)

        val childSerializers = SubscribedOffersResponse.childSerializers

        output.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.subscribedOffersLabel
        )

        // The cast is safe by construction because companion index 1 builds a ListSerializer over
        // the nullable SubscribedPackagesItemResponseSerializer.
        output.encodeNullableSerializableElement(
            descriptor,
            1,
            childSerializers[1]!!.value as KSerializer<List<SubscribedPackagesItemResponse?>>,
            value.subscribedPackagesItem
        )

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubscribedOffersResponse {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = SubscribedOffersResponse.childSerializers

        var subscribedOffersLabel: String? = null
        var subscribedPackages: List<SubscribedPackagesItemResponse?>? = null
        var seen = 0
        var decoding = true

        while (decoding) {
            // Keys may arrive in any order. DECODE_DONE stops the loop, and any index other than 0
            // or 1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    subscribedOffersLabel = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        subscribedOffersLabel
                    )
                    // Bit 1 is recorded whether the decoded label is a string or an explicit null.
                    seen = seen or 1
                }
                1 -> {
                    subscribedPackages = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1]!!.value as KSerializer<List<SubscribedPackagesItemResponse?>>,
                        subscribedPackages
                    )
                    // Bit 2 marks the package list; with both branches hit, seen equals 3.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // The checking constructor throws if either bit is missing, after endStructure has run.
        return SubscribedOffersResponse(
            seen = seen,
            subscribedOffersLabel = subscribedOffersLabel,
            subscribedPackagesItem = subscribedPackages
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SubscribedOffersResponse.childSerializers
        // Order must match addElement indexes 0 and 1, and each entry is made nullable like the
        // properties.
        return arrayOf(
            String.serializer().nullable,
            (childSerializers[1]!!.value as KSerializer<List<SubscribedPackagesItemResponse?>>).nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
