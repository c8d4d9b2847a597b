/*
 * Maps a LatLongRequest to a two-element structure of strings, with latitude at index 0 and
 * longitude at index 1, and back. serialize writes both elements in index order. deserialize loops
 * over the indices the decoder reports, keeps each string in a local and records it as bit 0x1 or
 * 0x2. It builds the object only once the mask shows that both were read. Both coordinates stay
 * strings, so no numeric parsing or range check happens here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.shop.request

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

@OptIn(InternalSerializationApi::class)
object LatLongRequestSerializer : GeneratedSerializer<LatLongRequest> {
    /**
     * The count 2 and the two addElement calls fix the indices that the encode calls, the bit
     * positions and the childSerializers order depend on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.LatLongRequest", this@LatLongRequestSerializer, 2).apply {
            this.addElement("latitude", false)
            this.addElement("longitude", false)
        }

    override fun serialize(encoder: Encoder, `value`: LatLongRequest) {
        val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            output.encodeStringElement(serialDesc, 0, value.latitude)
            output.encodeStringElement(serialDesc, 1, value.longitude)
            output.endStructure(serialDesc)
    }
    override fun deserialize(decoder: Decoder): LatLongRequest {
        val serialDesc = this.descriptor
            var bitMask0: Int
            var local0: String? = null
            var local1: String? = null
            val input: CompositeDecoder = decoder.beginStructure(serialDesc)
            var end = false
            var bits0 = 0
            while (!end) {
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        end = true
                        }

                    0 -> {
                        local0 =input.decodeStringElement(serialDesc, 0)
                        bits0 = bits0 or 0x1
                        }

                    1 -> {
                        local1 =input.decodeStringElement(serialDesc, 1)
                        bits0 = bits0 or 0x2
                        }

                    else -> throw UnknownFieldException(index)
                }
            }
            bitMask0 = bits0
            input.endStructure(serialDesc)

        // Reports every required field that was not read
        if ((bitMask0 and 0x3) != 0x3) {
            // Example: input with only latitude gives mask 0x1, and 0x1 and 0x3 is 0x1, not 0x3,
            // so longitude is reported as missing.
            throwMissingFieldException(bitMask0, 0x3, serialDesc)
        }
        // Neither !! can throw here, since a set bit means that local was assigned a non-null
        // string.
        return LatLongRequest(
            `latitude` = local0!!,
            `longitude` = local1!!,
        )
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer())
    }
}
