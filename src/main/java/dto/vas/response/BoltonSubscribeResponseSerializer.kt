/*
 * Converts BoltonSubscribeResponse to and from a format as a structure with the single element
 * status. serialize writes that element between beginStructure and endStructure. deserialize loops
 * over element indices until DECODE_DONE and records in seen whether status arrived. The key must
 * be present on input, though its value may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto.vas.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BoltonSubscribeResponseSerializer : GeneratedSerializer<BoltonSubscribeResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("work.space.superapp.data.remote.dto.vas.response.BoltonSubscribeResponse") {
            element("status", String.serializer().nullable.descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: BoltonSubscribeResponse) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.status)
        struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): BoltonSubscribeResponse {
        val struct = decoder.beginStructure(descriptor)
        var seen = 0
        var statusTmp: String? = null

        while (true) {
            // Any index other than DECODE_DONE and 0 throws UnknownFieldException.
            when (val idx = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    statusTmp = struct.decodeNullableSerializableElement(descriptor, 0, String.serializer(), statusTmp)
                    // With one element, assigning 1 gives the same mask as or-ing it in; a second
                    // element would need or-updates so that earlier bits are kept.
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        struct.endStructure(descriptor)
        // The field is required, even when its value is null
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Example: an empty object ends the loop with seen 0; 0 and 1 is 0, so the check throws
        // before this line.
        return BoltonSubscribeResponse(status = statusTmp)
    }

    /**
     * A single nullable entry that matches descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable // status
        )
    }

}
