/*
 * Reads and writes EmptyRequest as a structure with no elements, so no data is carried in either
 * direction. Deserialize accepts only input that yields no element index at all.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.empty

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Generated serializer for [EmptyRequest]. */
@OptIn(InternalSerializationApi::class)
object EmptyRequestSerializer : GeneratedSerializer<EmptyRequest> {

    /**
     * The descriptor has a serial name and zero elements, and no addElement call follows.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.empty.EmptyRequest", EmptyRequestSerializer, 0)

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Opens a structure and closes it at once, so an encoder writes an empty object; in JSON that
     * is {}.
     */
    override fun serialize(encoder: Encoder, value: EmptyRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): EmptyRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // A single read is enough. Any element index other than DECODE_DONE throws
        // UnknownFieldException with that index before endStructure is reached.
        val i = input.decodeElementIndex(desc)
        if (i != CompositeDecoder.DECODE_DONE) {
            throw UnknownFieldException(i)
        }
        input.endStructure(desc)
        return EmptyRequest()
    }
}
