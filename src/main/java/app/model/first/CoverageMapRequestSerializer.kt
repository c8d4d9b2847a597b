/*
 * Converts CoverageMapRequest to and from any kotlinx.serialization format as a structure with one
 * string element, id. The descriptor declares that element, serialize writes it at index 0, and
 * deserialize reads indices until the decoder reports the end, then checks a bit mask to make sure
 * id was seen before building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.first

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CoverageMapRequestSerializer : GeneratedSerializer<CoverageMapRequest> {
    /**
     * The serial name is this fixed string, not the Kotlin class's package; the false flag makes
     * id required in input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.coverage_map.request.CoverageMapRequest", this, 1).apply {
        addElement("id", false)
    }

    override fun serialize(encoder: Encoder, value: CoverageMapRequest) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.id)
        struct.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CoverageMapRequest {
        // bit mask of the elements read so far
        var seen = 0
        var id: String? = null
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // -1 is the decoder's end-of-structure signal; any index other than 0 throws
            // UnknownFieldException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    id = reader.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // A missing id leaves seen at 0, and 0 and 1 is 0, so this throws a MissingFieldException
        // naming id; reaching the next line means id was assigned and the !! cannot fail.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return CoverageMapRequest(id!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())
}
