/*
 * Converts PointsItemHistoryResponse to and from a two-element structure, with desc at index 0 and
 * points at index 1. deserialize accepts the keys in either order but fails unless both appear,
 * even when their values are null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package loyaltypoints

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [PointsItemHistoryResponse].
 */
object PointsItemHistoryResponseSerializer : GeneratedSerializer<PointsItemHistoryResponse> {
    /**
     * Both elements are registered as non-optional, which is why the mask check in deserialize
     * requires them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.PointsItemHistoryResponse",
        this,
        2
    ).apply {
        addElement("desc", false)
        addElement("points", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Writes desc and then points, passing nulls through to the encoder instead of omitting them.
     */
    override fun serialize(encoder: Encoder, value: PointsItemHistoryResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.desc)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.points)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PointsItemHistoryResponse {
        val input = decoder.beginStructure(descriptor)
        var desc: String? = null
        var points: String? = null
        // seen uses bit 0 for desc and bit 1 for points; with both set its value is 0x3.
        var seen = 0
        var completed = false

        // Read elements until the decoder reports the end of the structure.
        while (!completed) {
            // Any index other than 0, 1 or DECODE_DONE raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> completed = true
                0 -> {
                    desc = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, desc)
                    seen = seen or 0x1
                }
                1 -> {
                    points = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, points)
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the mask is validated.
        input.endStructure(descriptor)
        // Every element is required.
        if ((seen and 0x3) != 0x3) {
            // Input with only desc leaves seen at 0x1; 0x1 and 0x3 is not 0x3, so the missing
            // points field is reported.
            throwMissingFieldException(seen, 0x3, descriptor)
        }
        // Arguments are positional, with desc first, matching the data class property order.
        return PointsItemHistoryResponse(desc, points)
    }
}
