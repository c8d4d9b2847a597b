/*
 * Converts ComplaintOptionsListResponse through a one-element descriptor named complaintsListing.
 * deserialize loops over the indices the decoder reports, keeps the last decoded list, and passes
 * a mask with bit 1 set if the element appeared. serialize always writes the element, null or not.
 * The list serializer is shared with the data class through its companion's lazy slot 0.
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

public object ComplaintOptionsListResponseSerializer :
    GeneratedSerializer<ComplaintOptionsListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.complaint.response.ComplaintOptionsListResponse",
        this,
        1
    ).apply {
        addElement("complaintsListing", false)
    }

    /**
     * Reading value here builds the lazy serializer for a list of nullable category items if no
     * earlier call has done so.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            to.a_2.a(
                ComplaintOptionsListResponse.childSerializers[0].value
            )
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        b1_2.b

    override fun deserialize(decoder: Decoder): ComplaintOptionsListResponse {
        var bitMask0: Int
        var complaintsListing: List<ComplaintCategoryItemResponse?>? = null
        val inputRecord: CompositeDecoder = decoder.beginStructure(descriptor)
        var done0 = true
        bitMask0 = 0
        while (done0) {
            val index0 = inputRecord.decodeElementIndex(descriptor)
            when (index0) {
                -1 ->
                    done0 =
                        false
                // The bit is set even when the decoded list is null, because it records that the
                // key appeared, not that it held data.
                0 -> {
                    complaintsListing =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor, 0,
                            ComplaintOptionsListResponse.childSerializers[0].value,
                            complaintsListing
                        )
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(index0)
            }
        }
        inputRecord.endStructure(descriptor)
        // The constructor, not this method, turns a missing element (mask 0) into a failure.
        return ComplaintOptionsListResponse(
            bitMask0,
            complaintsListing
        )
    }

    override fun serialize(encoder: Encoder, value: ComplaintOptionsListResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(
            descriptor, 0,
            ComplaintOptionsListResponse.childSerializers[0].value, value.complaintsListing
        )
        output.endStructure(descriptor)
    }
}
