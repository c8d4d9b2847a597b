/*
 * Encodes and decodes EditNickNameRequest as a three-element structure, with msisdn at index 0,
 * fnfNumber at 1 and nickname at 2. serialize always writes all three in index order, including
 * nulls. deserialize loops over element indices until the decoder returns -1. It stores each
 * value, sets that element's bit in seenMask and throws on any unknown index. After closing the
 * structure, it requires all three bits before building the object. The descriptor,
 * childSerializers and both directions must keep the same index order.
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
object EditNickNameRequestSerializer : GeneratedSerializer<EditNickNameRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.managefavourite.request.EditNickNameRequest", this, 3).apply {
            // All three elements are marked non-optional, so a missing key fails even for the
            // nullable ones.
            addElement("msisdn", false)
            addElement("fnfNumber", false)
            addElement("nickname", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order and nullability mirror the constructor, where only msisdn is non-null.
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): EditNickNameRequest {
        var readingElements = true
        var msisdn: String? = null
        var fnfNumber: String? = null
        var nickname: String? = null
        var seenMask = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        while (readingElements) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readingElements = false
                0 -> {
                    // Read as a plain string, so this element cannot be null.
                    msisdn = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    // If the key repeats, it is decoded again and replaces the earlier value.
                    fnfNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), fnfNumber)
                    seenMask = seenMask or 2
                }

                2 -> {
                    nickname = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), nickname)
                    seenMask = seenMask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All three elements are required; each bit of seenMask marks one decoded element
        if ((seenMask and 7) != 7) {
            // Example: an input without nickname leaves seenMask at 3, and 3 and 7 is 3, so this
            // throws and names the absent element.
            throwMissingFieldException(seenMask, 7, descriptor)
        }
        // msisdn!! cannot fail here, because bit value 1 is set only after decodeStringElement has
        // assigned a non-null string.
        return EditNickNameRequest(msisdn!!, fnfNumber, nickname)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: EditNickNameRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.msisdn)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fnfNumber)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.nickname)
        compositeEncoder.endStructure(descriptor)
    }
}
