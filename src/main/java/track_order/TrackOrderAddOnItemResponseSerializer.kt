/*
 * Writes and reads TrackOrderAddOnItemResponse as a structure of three nullable string elements.
 * The order of the addElement calls in descriptor fixes their indices at 0 to 2. deserialize takes
 * element indices in whatever order the decoder reports them and records each seen index as a bit
 * in a mask. It then passes that mask to the class's checking constructor, which demands all three
 * bits. serialize, deserialize and childSerializers must all keep the same index-to-field mapping.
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
import wo.StringSerializer
import wo.b1_2
import yo.y_2

object TrackOrderAddOnItemResponseSerializer : GeneratedSerializer<TrackOrderAddOnItemResponse> {
    override val descriptor: SerialDescriptor =
        run {
            val serialDescriptor =
                PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.track_order.TrackOrderAddOnItemResponse",
                    this,
                    3)
            // Each element is added as not optional, so all three names are expected in input;
            // this order gives addonPrice index 0, addonName 1 and addonId 2.
            serialDescriptor.addElement("addonPrice", false)
            serialDescriptor.addElement("addonName", false)
            serialDescriptor.addElement("addonId", false)
            serialDescriptor
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TrackOrderAddOnItemResponse) {
        val serialDesc = descriptor
        val compositeOutput = y_2(encoder).a(serialDesc)
        compositeOutput.o(serialDesc, 0, StringSerializer, value.addonPrice)
        compositeOutput.o(serialDesc, 1, StringSerializer, value.addonName)
        compositeOutput.o(serialDesc, 2, StringSerializer, value.addonId)
        compositeOutput.u(serialDesc)
    }

    override fun deserialize(decoder: Decoder): TrackOrderAddOnItemResponse {
        val serialDesc = descriptor
        var bitMask0 = 0
        var local0: String?
        var local1: String?
        var local2: String?
        var input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var done0 = true
        local0 = null
        local1 = null
        local2 = null
        while (done0) {
            // Indices can arrive in any order; -1 ends the loop, and an index outside 0 to 2
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> done0 = false
                0 -> {
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, local0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    local1 = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    local2 = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, local2)
                    bitMask0 = bitMask0 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // Example: input with only addonPrice and addonId gives a mask of 1 or 4 = 5, which fails
        // the constructor's check against 7.
        return TrackOrderAddOnItemResponse(bitMask0, local0, local1, local2)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    /**
     * Entries follow element order and are all nullable string serializers, matching the String?
     * fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
