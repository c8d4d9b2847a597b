/*
 * Encodes and decodes RemoveFavouriteRequest as a two-element structure, with msisdn at index 0
 * and fnfNumber at index 1. serialize writes both in that order and writes an explicit null when
 * fnfNumber is null. deserialize reads indices until the decoder returns -1, records each element
 * as a bit in seenMask and rejects unknown indices. After ending the structure, it requires both
 * bits before constructing the request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package favourite

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemoveFavouriteRequestSerializer : GeneratedSerializer<RemoveFavouriteRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.managefavourite.request.RemoveFavouriteRequest", this, 2).apply {
            addElement("msisdn", false)
            // Both elements are non-optional, so a missing fnfNumber key fails even though its
            // value may be null.
            addElement("fnfNumber", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): RemoveFavouriteRequest {
        var readingElements = true
        var msisdn: String? = null
        var fnfNumber: String? = null
        var seenMask = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        while (readingElements) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readingElements = false
                0 -> {
                    // decodeStringElement never yields null, so once bit value 1 is set, msisdn
                    // holds a string.
                    msisdn = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    // If the key repeats, it is decoded again and overwrites the earlier value.
                    fnfNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), fnfNumber)
                    seenMask = seenMask or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both elements are required; each bit of seenMask marks one decoded element
        if ((seenMask and 3) != 3) {
            // Example: an input holding only msisdn gives seenMask 1, and 1 and 3 is 1, not 3, so
            // this throws.
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // The !! holds because the mask check above proved that msisdn was assigned.
        return RemoveFavouriteRequest(msisdn!!, fnfNumber)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: RemoveFavouriteRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.msisdn)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fnfNumber)
        compositeEncoder.endStructure(descriptor)
    }
}
