/*
 * Converts TranslationsResponse to and from a structure with one element, configurations, using
 * the map serializer held in TranslationsResponse.fieldSerializers. The file-level suppressions
 * and opt-in allow use of internal kotlinx.serialization helpers such as
 * throwMissingFieldException. deserialize reads elements until the decoder reports done, records
 * each seen element in a bit mask, and rejects input where configurations never appears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import app.model2.TranslationsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object TranslationsResponseSerializer : GeneratedSerializer<TranslationsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.splash.translations.TranslationsResponse", TranslationsResponseSerializer, 1).apply {
            addElement("configurations", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Wrapped in nullable so a null map is a legal element value, matching the nullable
        // property.
        return arrayOf((TranslationsResponse.fieldSerializers[0].value as KSerializer<Map<*, *>>).nullable)
    }

    override fun serialize(encoder: Encoder, value: TranslationsResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeNullableSerializableElement(serialDesc, 0, TranslationsResponse.fieldSerializers[0].value as KSerializer<Map<*, *>>, value.configurations)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): TranslationsResponse {
        val serialDesc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        val serializers = TranslationsResponse.fieldSerializers
        var configurations = null as Map<*, *>?
        var pos = 0
        var bitMask0 = 0
        do {
            // Returns -1 once the structure has no more elements, which ends the loop. Index 0 is
            // configurations, and any other index throws UnknownFieldException.
            pos = input.decodeElementIndex(serialDesc)
            when (pos) {
              -1 -> break
              0 -> {
                configurations = input.decodeNullableSerializableElement(serialDesc, 0, serializers[0].value as KSerializer<Map<*, *>>, configurations)
                // Bit 0 records that configurations was seen, and a null value still sets it.
                bitMask0 = bitMask0 or 1
              }
              else -> throw UnknownFieldException(pos)
            }
        } while (true)
        input.endStructure(serialDesc)
        // configurations is required, even though it may be null
        if (1 != (bitMask0 and 1)) {
            // Example: for input with no configurations key, bitMask0 stays 0, and 0 and 1 is 0,
            // so this throws. With configurations set to null, bitMask0 is 1 and the response is
            // built with a null map.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return TranslationsResponse(configurations)
    }
}
