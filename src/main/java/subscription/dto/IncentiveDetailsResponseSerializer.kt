/*
 * Reads and writes IncentiveDetailsResponse as a six-element structure in which every element is a
 * nullable string handled by StringSerializer. serialize emits the properties in descriptor order.
 * deserialize accepts them in any order, records each arrival as one bit in seen and passes the
 * mask to the data class's checking constructor, which throws unless all six arrived. No shared
 * serializer table is needed, since every element uses the same serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package subscription.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object IncentiveDetailsResponseSerializer : GeneratedSerializer<IncentiveDetailsResponse> {

    /**
     * Names and indexes 0–5 here are tied to the property order in serialize, the locals in
     * deserialize and the bit each element sets.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.subscription.response.ptcl.IncentiveDetailsResponse", this, 6).apply {
            addElement("consumed", false)
            addElement("id", false)
            addElement("name", false)
            addElement("total", false)
            addElement("unit", false)
            addElement("isUnlimited", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: IncentiveDetailsResponse) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)

        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.consumed)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.id)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.name)
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.total)
        composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.unit)
        composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.isUnlimited)

        composite.endStructure(descriptor)
    }

    /**
     * Every element maps to the same nullable StringSerializer, matching the six nullable String
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = Array(6) { StringSerializer.nullable }

    override fun deserialize(decoder: Decoder): IncentiveDetailsResponse {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)

        // one bit per decoded field
        var seen = 0
        // The loop ends only on -1 from decodeElementIndex. An index outside 0–5 throws
        // UnknownFieldException instead.
        var notDone = true

        var index0: String? = null
        var index1: String? = null
        var index2: String? = null
        var index3: String? = null
        var index4: String? = null
        var index5: String? = null

        while (notDone) {

            when (val decodedIndex = input.decodeElementIndex(descriptor)) {
                -1 -> notDone = false

                0 -> {
                    index0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, index0)
                    // A null value still sets its bit, so only an absent key, not an explicit
                    // null, fails the later check. A key seen twice keeps its last value.
                    seen = seen or 1
                }
                1 -> {
                    index1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, index1)
                    seen = seen or 2
                }
                2 -> {
                    index2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, index2)
                    seen = seen or 4
                }
                3 -> {
                    index3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, index3)
                    seen = seen or 8
                }
                4 -> {
                    index4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, index4)
                    // Bits 4 and 5 are written in hex: 0x10 = 16 and 0x20 = 32, continuing the
                    // doubling 1, 2, 4, 8.
                    seen = seen or 0x10
                }
                5 -> {
                    index5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, index5)
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(decodedIndex)
            }
        }

        input.endStructure(descriptor)
        // Arguments go in descriptor order. For example, a body with only consumed, id and name
        // yields seen = 7, and the constructor throws.
        return IncentiveDetailsResponse(seen, index0, index1, index2, index3, index4, index5)
    }
}
