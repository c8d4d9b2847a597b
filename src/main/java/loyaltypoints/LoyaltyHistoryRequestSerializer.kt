/*
 * Converts LoyaltyHistoryRequest to and from a five-element structure of nullable strings with
 * kotlinx.serialization. serialize writes startDate, endDate, sessionId, msisdn and operator in
 * index order. deserialize reads them in any order, records each index in a bit mask and fails if
 * any of the five keys is absent. The suppression and opt-in give access to library-internal
 * types.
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
 * Serializer for [LoyaltyHistoryRequest].
 */
object LoyaltyHistoryRequestSerializer : GeneratedSerializer<LoyaltyHistoryRequest> {
    /**
     * The element count 5 must match the addElement calls, and each element is marked
     * non-optional, so decoding requires all five keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.LoyaltyHistoryRequest",
        this,
        5
    ).apply {
        addElement("startDate", false)
        addElement("endDate", false)
        addElement("sessionId", false)
        addElement("msisdn", false)
        addElement("operator", false)
    }

    /**
     * Supplies one nullable string serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Writes every element, including nulls, in index order 0 to 4 between beginStructure and
     * endStructure.
     */
    override fun serialize(encoder: Encoder, value: LoyaltyHistoryRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.startDate)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.endDate)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.sessionId)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.msisdn)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.operator)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LoyaltyHistoryRequest {
        val input = decoder.beginStructure(descriptor)
        var startDate: String? = null
        var endDate: String? = null
        var sessionId: String? = null
        var msisdn: String? = null
        var operator: String? = null
        // Bit i of seen records element i, so the complete set is bits 0 to 4, which is 0x1F.
        var seen = 0
        var completed = false

        // Read elements until the decoder reports the end of the structure.
        while (!completed) {
            // Keys may arrive in any order; an index outside 0 to 4 ends decoding with
            // UnknownFieldException, and a repeated key keeps its last value.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> completed = true
                0 -> {
                    startDate = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, startDate)
                    seen = seen or 0x1
                }
                1 -> {
                    endDate = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, endDate)
                    seen = seen or 0x2
                }
                2 -> {
                    sessionId = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, sessionId)
                    seen = seen or 0x4
                }
                3 -> {
                    msisdn = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, msisdn)
                    seen = seen or 0x8
                }
                4 -> {
                    operator = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, operator)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Every element is required.
        if ((seen and 0x1F) != 0x1F) {
            // For example, input lacking msisdn (index 3) leaves seen at 0x17, which fails the
            // 0x1F check; an explicit null still counts as present.
            throwMissingFieldException(seen, 0x1F, descriptor)
        }
        // Values are passed positionally in index order, so this call relies on
        // LoyaltyHistoryRequest declaring its parameters in that same order.
        return LoyaltyHistoryRequest(startDate, endDate, sessionId, msisdn, operator)
    }
}
