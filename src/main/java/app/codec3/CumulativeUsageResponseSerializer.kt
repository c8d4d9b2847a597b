/*
 * Reads and writes CumulativeUsageResponse as a structure of ten required, nullable string
 * elements through kotlinx.serialization. serialize writes every element, null or not, in
 * descriptor order. deserialize takes elements in the order the decoder reports them and sets one
 * mask bit per element seen. It passes the mask with the values to the class constructor, which
 * rejects the result unless all ten bits are set. The descriptor, child serializers, decode
 * branches and encode calls all rely on the same index order, from total at 0 to tvInstalmentCount
 * at 9.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.codec3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CumulativeUsageResponseSerializer : GeneratedSerializer<CumulativeUsageResponse> {
    /**
     * Each element is added with false, so none is optional; the index each one gets here is the
     * one every other method in this object uses.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.dashboard.response.usage.common.CumulativeUsageResponse",
        CumulativeUsageResponseSerializer, 10
    ).apply {
        addElement("total", false)
        addElement("isUnlimited", false)
        addElement("remainingUnit", false)
        addElement("type", false)
        addElement("title", false)
        addElement("remaining", false)
        addElement("totalUnit", false)
        addElement("sortOrder", false)
        addElement("tvInstalmentLabel", false)
        addElement("tvInstalmentCount", false)
    }

    /**
     * Nullable wrappers match the String? fields, so an explicit null in the input is accepted as
     * a value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): CumulativeUsageResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Locals start null; since the constructor demands all ten bits, these starting values
        // never reach a finished object unless the element was actually decoded.
        var total: String? = null
        var isUnlimited: String? = null
        var remainingUnit: String? = null
        var type: String? = null
        var title: String? = null
        var remaining: String? = null
        var totalUnit: String? = null
        var sortOrder: String? = null
        var tvInstalmentLabel: String? = null
        var tvInstalmentCount: String? = null
        // One bit per element that was present in the input
        var bitMask = 0
        // index only serves as the loop flag: -1 from decodeElementIndex means no more elements,
        // and any index outside 0..9 throws UnknownFieldException.
        var index = 1
        while (index != 0) {
            when (val element = input.decodeElementIndex(descriptor)) {
                -1 -> index = 0
                // The current value is passed as the previous one, so a repeated element is
                // decoded again over it; each bit is 2 raised to the index, e.g. index 5
                // (remaining) sets 32.
                0 -> { total = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, total); bitMask = bitMask or 1 }
                1 -> { isUnlimited = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, isUnlimited); bitMask = bitMask or 2 }
                2 -> { remainingUnit = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, remainingUnit); bitMask = bitMask or 4 }
                3 -> { type = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, type); bitMask = bitMask or 8 }
                4 -> { title = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, title); bitMask = bitMask or 16 }
                5 -> { remaining = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, remaining); bitMask = bitMask or 32 }
                6 -> { totalUnit = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, totalUnit); bitMask = bitMask or 64 }
                7 -> { sortOrder = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, sortOrder); bitMask = bitMask or 128 }
                8 -> { tvInstalmentLabel = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, tvInstalmentLabel); bitMask = bitMask or 256 }
                9 -> { tvInstalmentCount = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, tvInstalmentCount); bitMask = bitMask or 512 }
                else -> throw UnknownFieldException(element)
            }
        }
        // endStructure runs before construction, so a missing field is reported only after the
        // whole structure has been consumed.
        input.endStructure(descriptor)
        return CumulativeUsageResponse(bitMask, total, isUnlimited, remainingUnit, type, title, remaining, totalUnit, sortOrder, tvInstalmentLabel, tvInstalmentCount)
    }

    override fun serialize(encoder: Encoder, value: CumulativeUsageResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Every element is written, null included, unlike BalanceDetailsSerializer, which skips
        // values equal to their defaults.
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.total)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.isUnlimited)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.remainingUnit)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.type)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.title)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.remaining)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.totalUnit)
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.sortOrder)
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.tvInstalmentLabel)
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.tvInstalmentCount)
        output.endStructure(descriptor)
    }
}
