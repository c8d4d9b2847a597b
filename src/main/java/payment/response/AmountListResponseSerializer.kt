/*
 * Converts AmountListResponse to and from kotlinx.serialization formats through one required
 * element, amountList, at index 0. Encoding writes that one element. Decoding reads it, records
 * that it was seen, and rejects input that lacks the key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package payment.response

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AmountListResponseSerializer : GeneratedSerializer<AmountListResponse> {

    /**
     * One element, added as non-optional, so the key must be present even though its value may be
     * null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "work.space.superapp.data.remote.dto.payment.response.AmountListResponse",
            generatedSerializer = this,
            elementsCount = 1
        ).apply {
            addElement("amountList", false)
        }

    /**
     * Describes element 0 as a nullable string; this must stay in step with the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Passes the string, or null, to the encoder under index 0.
     */
    override fun serialize(encoder: Encoder, value: AmountListResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = String.serializer(),
            value = value.amountList
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AmountListResponse {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var amountList: String? = null

        var seen = 0
        while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    amountList = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = amountList
                    )
                    // Assigning 1 instead of or-ing works because there is only one bit; a
                    // repeated key just sets it again.
                    seen = 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The single element is required.
        if ((seen and 1) != 1) {
            // For input {} seen stays 0, and 0 and 1 is 0, so this throws naming amountList. Input
            // {"amountList": null} sets seen to 1 and returns an item whose field is null.
            throwMissingFieldException(seen, 1, descriptor)
        }

        return AmountListResponse(
            amountList = amountList
        )
    }
}
