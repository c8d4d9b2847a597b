/*
 * Reads and writes TaxCalculatorItemResponse as a three-element structure of nullable strings.
 * serialize writes cityName, wht and ait at indices 0 to 2. deserialize loops over the indices the
 * decoder reports, stores each value and sets one bit per index. After the structure ends, it
 * requires all three bits before calling the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.fourth

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TaxCalculatorItemResponseSerializer : GeneratedSerializer<TaxCalculatorItemResponse> {
    /**
     * All three elements are registered as non-optional, so each key must appear in input even
     * though its value may be null; this order fixes the indices 0, 1 and 2 used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.tax_calculator.TaxCalculatorItemResponse", this, 3).apply {
        addElement("cityName", false)
        addElement("wht", false)
        addElement("ait", false)
    }

    override fun serialize(encoder: Encoder, value: TaxCalculatorItemResponse) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.cityName)
        struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.wht)
        struct.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.ait)
        struct.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TaxCalculatorItemResponse {
        // bit mask of the elements read so far
        var seen = 0
        var cityName: String? = null
        var wht: String? = null
        var ait: String? = null
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)

        loop@ while (true) {
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // The value read so far is passed as previousValue, so a repeated key goes
                    // through the decoder again with the earlier result available.
                    cityName = reader.decodeNullableSerializableElement(descriptor, 0, String.serializer(), cityName)
                    seen = seen or 1
                }
                1 -> {
                    wht = reader.decodeNullableSerializableElement(descriptor, 1, String.serializer(), wht)
                    seen = seen or 2
                }
                2 -> {
                    ait = reader.decodeNullableSerializableElement(descriptor, 2, String.serializer(), ait)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // 7 is bits 1, 2 and 4 together; input with only cityName and ait gives seen 5, and 5 and
        // 7 is 5, so this throws naming wht.
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        return TaxCalculatorItemResponse(cityName, wht, ait)
    }

    /**
     * Element serializers in index order, each nullable to match the nullable fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer().nullable,
                String.serializer().nullable)
}
