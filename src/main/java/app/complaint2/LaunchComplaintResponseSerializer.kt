/*
 * Converts LaunchComplaintResponse to and from a kotlinx.serialization format through a fixed
 * table of eleven elements. The descriptor fixes each key's index, childSerializers lists one
 * serializer per index, and serialize and deserialize both walk the same indices 0 to 10 in
 * constructor order, so all four must change together when a property is added or moved. Decoding
 * records each key it meets in a bit mask and fails unless all eleven bits are set, so a key given
 * as null is accepted but an absent key is not.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.complaint2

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

/** Generated serializer for [LaunchComplaintResponse]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LaunchComplaintResponseSerializer : GeneratedSerializer<LaunchComplaintResponse> {

    /**
     * The order of addElement calls sets the indices used everywhere else: date is 0 and status is
     * 10. Passing false marks each element as non-optional, which matches the mask check in
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.complaint.response.LaunchComplaintResponse", LaunchComplaintResponseSerializer, 11).apply {
            addElement("date", false)
            addElement("number", false)
            addElement("statusDescription", false)
            addElement("subCategory2", false)
            addElement("complaintId", false)
            addElement("subCategory1", false)
            addElement("systemName", false)
            addElement("time", false)
            addElement("category", false)
            addElement("statusLevel", false)
            addElement("status", false)
        }

    /**
     * One entry per descriptor index, in the same order; each is made nullable because every
     * property is String?.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * Writes all eleven properties in index order inside one structure. This code hands a null
     * property to the encoder at its index rather than skipping it.
     */
    override fun serialize(encoder: Encoder, value: LaunchComplaintResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.date)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.number)
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.statusDescription)
        output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.subCategory2)
        output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.complaintId)
        output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.subCategory1)
        output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.systemName)
        output.encodeNullableSerializableElement(desc, 7, String.serializer(), value.time)
        output.encodeNullableSerializableElement(desc, 8, String.serializer(), value.category)
        output.encodeNullableSerializableElement(desc, 9, String.serializer(), value.statusLevel)
        output.encodeNullableSerializableElement(desc, 10, String.serializer(), value.status)
        output.endStructure(desc)
    }

    /**
     * Keys arrive in whatever order the decoder yields them. Each value waits in a local until the
     * structure ends, and the object is built only after the check that every key was seen.
     */
    override fun deserialize(decoder: Decoder): LaunchComplaintResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Every local starts as null, so a null local alone cannot separate an absent key from a
        // key given as null; the seen mask makes that distinction.
        var date: String? = null
        var number: String? = null
        var statusDescription: String? = null
        var subCategory2: String? = null
        var complaintId: String? = null
        var subCategory1: String? = null
        var systemName: String? = null
        var time: String? = null
        var category: String? = null
        var statusLevel: String? = null
        var status: String? = null
        // Bit i is set once element i has been read, and bits 0 to 10 cover the eleven elements.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            // DECODE_DONE ends the loop; any index outside 0 to 10 throws UnknownFieldException
            // carrying that index.
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> keepReading = false
                // The current value is passed as the previous one and the returned value replaces
                // it, so a repeated key leaves the result of its last read. The bit is set even
                // when the decoded value is null.
                0 -> { date = input.decodeNullableSerializableElement(desc, 0, String.serializer(), date); seen = seen or 0x00000001 }
                1 -> { number = input.decodeNullableSerializableElement(desc, 1, String.serializer(), number); seen = seen or 0x00000002 }
                2 -> { statusDescription = input.decodeNullableSerializableElement(desc, 2, String.serializer(), statusDescription); seen = seen or 0x00000004 }
                3 -> { subCategory2 = input.decodeNullableSerializableElement(desc, 3, String.serializer(), subCategory2); seen = seen or 0x00000008 }
                4 -> { complaintId = input.decodeNullableSerializableElement(desc, 4, String.serializer(), complaintId); seen = seen or 0x00000010 }
                5 -> { subCategory1 = input.decodeNullableSerializableElement(desc, 5, String.serializer(), subCategory1); seen = seen or 0x00000020 }
                6 -> { systemName = input.decodeNullableSerializableElement(desc, 6, String.serializer(), systemName); seen = seen or 0x00000040 }
                7 -> { time = input.decodeNullableSerializableElement(desc, 7, String.serializer(), time); seen = seen or 0x00000080 }
                8 -> { category = input.decodeNullableSerializableElement(desc, 8, String.serializer(), category); seen = seen or 0x00000100 }
                9 -> { statusLevel = input.decodeNullableSerializableElement(desc, 9, String.serializer(), statusLevel); seen = seen or 0x00000200 }
                10 -> { status = input.decodeNullableSerializableElement(desc, 10, String.serializer(), status); seen = seen or 0x00000400 }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the required-key check, so the check sees the full set of
        // keys that were read.
        input.endStructure(desc)
        // every element is required
        if (0x7ff != (seen and 0x7ff)) {
            // 0x7ff has the low eleven bits set. For example, input without time (index 7) gives
            // seen = 0x77f, so the masked compare fails and this call reports the missing element
            // named in the descriptor.
            throwMissingFieldException(seen, 0x7ff, desc)
        }
        return LaunchComplaintResponse(
            date,
            number,
            statusDescription,
            subCategory2,
            complaintId,
            subCategory1,
            systemName,
            time,
            category,
            statusLevel,
            status
        )
    }
}
