/*
 * Converts a TrackOrderRequest to a structure with a single required string element, trackingId at
 * index 0, and back. serialize opens the structure, writes the one string and closes it.
 * deserialize reads elements until the decoder reports the end, rejects any index other than 0 and
 * marks bit 0x1 when trackingId arrives. Only after the structure is closed does it compare the
 * mask with 0x1, so input lacking trackingId raises a missing-field error naming it.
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
object TrackOrderRequestSerializer : GeneratedSerializer<TrackOrderRequest> {
    /**
     * The serial name is this fixed string, so moving or renaming the Kotlin class does not change
     * it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.TrackOrderRequest", this@TrackOrderRequestSerializer, 1).apply {
            this.addElement("trackingId", false)
        }

    override fun serialize(encoder: Encoder, `value`: TrackOrderRequest) {
        val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            output.encodeStringElement(serialDesc, 0, value.trackingId)
            output.endStructure(serialDesc)
    }
    override fun deserialize(decoder: Decoder): TrackOrderRequest {
        val serialDesc = this.descriptor
            var bitMask0: Int
            var local0: String? = null
            val input: CompositeDecoder = decoder.beginStructure(serialDesc)
            var end = false
            var bits0 = 0
            while (!end) {
                // The decoder reports element indices as they occur in the input, which need not
                // follow declaration order.
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        end = true
                        }

                    0 -> {
                        local0 =input.decodeStringElement(serialDesc, 0)
                        bits0 = bits0 or 0x1
                        }

                    else -> throw UnknownFieldException(index)
                }
            }
            bitMask0 = bits0
            input.endStructure(serialDesc)

        // Reports every required field that was not read
        if ((bitMask0 and 0x1) != 0x1) {
            throwMissingFieldException(bitMask0, 0x1, serialDesc)
        }
        return TrackOrderRequest(
            `trackingId` = local0!!,
        )
    }
    /**
     * The serializers are returned in element index order; the descriptor was given this object so
     * it can obtain each element's descriptor from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer())
    }
}
