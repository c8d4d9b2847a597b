/*
 * Converts GetComplaintHistoryResponse through a two-element descriptor, with activeComplaints at
 * index 0 and closedComplaints at index 1. deserialize reads elements in any order until the
 * decoder reports -1, setting bit 1 or 2 for each element seen. It leaves the completeness check
 * to the constructor. serialize writes both lists in index order. Each index uses the matching
 * lazy slot in the data class's companion, so an index and its slot must move together.
 */
package app.complaint2

import kotlinx.serialization.KSerializer
import app.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import wo.GeneratedSerializer
import wo.PluginGeneratedSerialDescriptor
import wo.b1_2
import kotlinx.serialization.encoding.Encoder

public object GetComplaintHistoryResponseSerializer :
    GeneratedSerializer<GetComplaintHistoryResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.complaint.response.GetComplaintHistoryResponse",
        this,
        2
    ).apply {
        addElement("activeComplaints", false)
        addElement("closedComplaints", false)
    }

    /**
     * Index i maps to companion slot i, and reading value builds that list serializer on first
     * use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            to.a_2.a(
                GetComplaintHistoryResponse.childSerializers[0].value
            ),
            to.a_2.a(
                GetComplaintHistoryResponse.childSerializers[1].value
            )
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return b1_2.b
    }

    override fun deserialize(decoder: Decoder): GetComplaintHistoryResponse {
        var bitMask0: Int
        var activeComplaints: List<LaunchComplaintResponse>? = null
        var closedComplaints: List<LaunchComplaintResponse>? = null
        val inputRecord: CompositeDecoder = decoder.beginStructure(descriptor)
        var done0 = true
        bitMask0 = 0
        // A payload that lists only closedComplaints ends this loop with mask 2 and reaches the
        // constructor, which then fails it.
        while (done0) {
            val index0 = inputRecord.decodeElementIndex(descriptor)
            // Indices beyond 1 throw UnknownFieldException with that index, leaving the loop
            // before endStructure.
            when (index0) {
                -1 ->
                    done0 =
                        false
                0 -> {
                    activeComplaints =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor, 0,
                            GetComplaintHistoryResponse.childSerializers[0].value,
                            activeComplaints
                        )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    closedComplaints =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor, 1,
                            GetComplaintHistoryResponse.childSerializers[1].value,
                            closedComplaints
                        )
                    bitMask0 = bitMask0 or 2
                }
                else ->
                    throw UnknownFieldException(index0)
            }
        }
        inputRecord.endStructure(descriptor)
        return GetComplaintHistoryResponse(
            bitMask0,
            activeComplaints,
            closedComplaints
        )
    }

    /**
     * Both elements go through encodeNullableSerializableElement even when null, rather than being
     * skipped.
     */
    override fun serialize(encoder: Encoder, value: GetComplaintHistoryResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(
            descriptor, 0,
            GetComplaintHistoryResponse.childSerializers[0].value, value.activeComplaints
        )
        output.encodeNullableSerializableElement(
            descriptor, 1,
            GetComplaintHistoryResponse.childSerializers[1].value, value.closedComplaints
        )
        output.endStructure(descriptor)
    }
}
