/*
 * Writes and reads TrackOrderResponse as a structure with one element, list, at index 0. The list
 * serializer comes lazily from entry 0 of TrackOrderResponse.childSerializers and is shared by
 * serialize, deserialize and childSerializers. deserialize sets bit 1 when list is decoded, and
 * the TrackOrderResponse decoding constructor expects that bit.
 */
package track_order

import kotlinx.serialization.KSerializer
import app.serial.UnknownFieldException
import serialization.ext.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import wo.GeneratedSerializer
import wo.PluginGeneratedSerialDescriptor
import wo.b1_2
import yo.y_2

object TrackOrderResponseSerializer : GeneratedSerializer<TrackOrderResponse> {
    override val descriptor: SerialDescriptor =
        run {
            val serialDescriptor =
                PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.track_order.TrackOrderResponse",
                    this,
                    1)
            // list is added as not optional, so input lacking it leaves bit 1 clear.
            serialDescriptor.addElement("list", false)
            serialDescriptor
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TrackOrderResponse) {
        val serialDesc = descriptor
        val compositeOutput = y_2(encoder).a(serialDesc)
        val childSerializers = TrackOrderResponse.childSerializers
        // No !! is needed because the companion array holds a non-null Lazy; the cast to a list
        // serializer does not check its element type.
        compositeOutput.o(serialDesc,
            0,
            childSerializers[0].value as KSerializer<List<TrackOrderItemResponse>>,
            value.list)
        compositeOutput.u(serialDesc)
    }

    override fun deserialize(decoder: Decoder): TrackOrderResponse {
        val serialDesc = descriptor
        var bitMask0 = 0
        var local0: List<TrackOrderItemResponse>?
        val childSerializers = TrackOrderResponse.childSerializers
        var input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var done0 = true
        local0 = null
        while (done0) {
            // Any index other than 0 or -1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> done0 = false
                0 -> {
                    local0 = input.decodeNullableSerializableElement(serialDesc,
                        0,
                        childSerializers[0].value as KSerializer<List<TrackOrderItemResponse>>,
                        local0)
                    bitMask0 = bitMask0 or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // Example: an empty structure gives bitMask0 0, and since 1 != (0 and 1), the constructor
        // passes it to b1_2.h.
        return TrackOrderResponse(bitMask0, local0)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = TrackOrderResponse.childSerializers
        return arrayOf((childSerializers[0].value as KSerializer<List<TrackOrderItemResponse>>).nullable)
    }
}
