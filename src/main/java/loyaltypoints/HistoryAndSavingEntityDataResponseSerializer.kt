/*
 * Hand-written kotlinx.serialization serializer for HistoryAndSavingEntityDataResponse with two
 * elements: a nullable Int totalSaving and a nullable list of HistoryAndSavingDetailResponse.
 * serialize writes both elements by index. deserialize accepts them in any order and records each
 * one it sees in a bitmask. Both keys must be present, though either value may be null; otherwise
 * a MissingFieldException names the absent keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package loyaltypoints

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HistoryAndSavingEntityDataResponseSerializer :
    KSerializer<HistoryAndSavingEntityDataResponse> {

    /**
     * Indices 0 and 1 used in serialize and deserialize refer to the order in which the elements
     * are declared here.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.HistoryAndSavingEntityDataResponse") {
            element("totalSaving", Int.serializer().nullable.descriptor, isOptional = false)
            element("detail", ListSerializer(HistoryAndSavingDetailResponse.serializer()).nullable.descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: HistoryAndSavingEntityDataResponse) {
        val composite = encoder.beginStructure(descriptor)
        // Both elements go through nullable encoders, so a null value is passed to the format as
        // null.
        composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.totalSaving)
        composite.encodeNullableSerializableElement(descriptor, 1, ListSerializer(HistoryAndSavingDetailResponse.serializer()), value.detail)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): HistoryAndSavingEntityDataResponse {
        val composite = decoder.beginStructure(descriptor)
        var totalSaving: Int? = null
        var detail: List<HistoryAndSavingDetailResponse>? = null
        // One bit per element that was present in the input
        var seen = 0
        while (true) {
            // decodeElementIndex yields indices in input order until DECODE_DONE; any index other
            // than 0 or 1 raises UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // If the key appears more than once, the value decoded last is kept.
                    totalSaving = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), totalSaving)
                    seen = seen or 1
                }
                1 -> {
                    detail = composite.decodeNullableSerializableElement(descriptor, 1, ListSerializer(HistoryAndSavingDetailResponse.serializer()), detail)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // seen equals 3 only when bits 1 and 2 are both set. For example, input with only
        // totalSaving gives seen = 1; the filter keeps index 1 because 1 and 2 is 0, so detail is
        // reported missing.
        if (seen != 3) {
            val missing = (0 until descriptor.elementsCount)
                .filter { seen and (1 shl it) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missing, descriptor.serialName)
        }
        // Reached only when both keys were present, although either value may still be null.
        return HistoryAndSavingEntityDataResponse(totalSaving, detail)
    }

}
