/*
 * Writes and reads TrackOrderItemResponse as eleven elements: ten nullable strings and, at index
 * 7, a nested product object handled by TrackOrderProductItemResponseSerializer. The order of the
 * addElement calls in descriptor fixes each field's index. serialize, the when branches in
 * deserialize and childSerializers all rely on that same numbering. deserialize collects fields in
 * whatever order the decoder supplies them and sets bit 1 shl index for each. It then hands the
 * mask with the values to TrackOrderItemResponse's decoding constructor.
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

object TrackOrderItemResponseSerializer : GeneratedSerializer<TrackOrderItemResponse> {
    override val descriptor: SerialDescriptor =
        run {
            // The count 11 passed in must equal the number of addElement calls that follow.
            val serialDescriptor =
                PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.track_order.TrackOrderItemResponse",
                    this,
                    11)
            // Each name is added as not optional, in the order that gives orderId index 0 through
            // categoryLabel index 10.
            serialDescriptor.addElement("orderId", false)
            serialDescriptor.addElement("orderTrackingId", false)
            serialDescriptor.addElement("category", false)
            serialDescriptor.addElement("status", false)
            serialDescriptor.addElement("orderDate", false)
            serialDescriptor.addElement("estimatedDelivery", false)
            serialDescriptor.addElement("totalAmount", false)
            serialDescriptor.addElement("product", false)
            serialDescriptor.addElement("paymentStatus", false)
            serialDescriptor.addElement("orderStatus", false)
            serialDescriptor.addElement("categoryLabel", false)
            serialDescriptor
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TrackOrderItemResponse) {
        val serialDesc = descriptor
        val compositeOutput = y_2(encoder).a(serialDesc)
        // Indices 0 to 10 here follow the addElement order; a field moved in the descriptor must
        // be moved here too.
        compositeOutput.o(serialDesc, 0, StringSerializer, value.orderId)
        compositeOutput.o(serialDesc, 1, StringSerializer, value.orderTrackingId)
        compositeOutput.o(serialDesc, 2, StringSerializer, value.category)
        compositeOutput.o(serialDesc, 3, StringSerializer, value.status)
        compositeOutput.o(serialDesc, 4, StringSerializer, value.orderDate)
        compositeOutput.o(serialDesc, 5, StringSerializer, value.estimatedDelivery)
        compositeOutput.o(serialDesc, 6, StringSerializer, value.totalAmount)
        // Only index 7 pairs its field with TrackOrderProductItemResponseSerializer instead of
        // StringSerializer.
        compositeOutput.o(serialDesc, 7, TrackOrderProductItemResponseSerializer, value.product)
        compositeOutput.o(serialDesc, 8, StringSerializer, value.paymentStatus)
        compositeOutput.o(serialDesc, 9, StringSerializer, value.orderStatus)
        compositeOutput.o(serialDesc, 10, StringSerializer, value.categoryLabel)
        compositeOutput.u(serialDesc)
    }

    override fun deserialize(decoder: Decoder): TrackOrderItemResponse {
        val serialDesc = descriptor
        // Bit n records that element n was decoded; after all eleven, the mask is 0x7FF.
        var bitMask0 = 0
        var local0: String?
        var local1: String?
        var local2: String?
        var local3: String?
        var local4: String?
        var local5: String?
        var local6: String?
        var local7: TrackOrderProductItemResponse?
        var local8: String?
        var local9: String?
        var local10: String?
        var input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var done0 = true
        // All locals start at null, so a field the decoder never reports stays null, and its
        // absent bit shows in the mask.
        local0 = null
        local1 = null
        local2 = null
        local3 = null
        local4 = null
        local5 = null
        local6 = null
        local7 = null
        local8 = null
        local9 = null
        local10 = null
        while (done0) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop; any index above 10 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> done0 = false
                0 -> {
                    // The current value is passed as the previous one, so a repeated element goes
                    // through the decoder's handling of that previous value.
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, local0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    local1 = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 0x00000002
                }

                2 -> {
                    local2 = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, local2)
                    bitMask0 = bitMask0 or 0x00000004
                }

                3 -> {
                    local3 = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, local3)
                    bitMask0 = bitMask0 or 0x00000008
                }

                4 -> {
                    local4 = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer, local4)
                    bitMask0 = bitMask0 or 0x00000010
                }

                5 -> {
                    local5 = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer, local5)
                    bitMask0 = bitMask0 or 0x00000020
                }

                6 -> {
                    local6 = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, local6)
                    bitMask0 = bitMask0 or 0x00000040
                }

                7 -> {
                    // The product is decoded with its own serializer, whose constructor call
                    // checks that all eleven product fields were present.
                    local7 = input.decodeNullableSerializableElement(serialDesc,
                        7,
                        TrackOrderProductItemResponseSerializer,
                        local7)
                    bitMask0 = bitMask0 or 0x00000080
                }

                8 -> {
                    local8 = input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer, local8)
                    bitMask0 = bitMask0 or 0x00000100
                }

                9 -> {
                    local9 = input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer, local9)
                    bitMask0 = bitMask0 or 0x00000200
                }

                10 -> {
                    local10 = input.decodeNullableSerializableElement(serialDesc, 10, StringSerializer, local10)
                    bitMask0 = bitMask0 or 0x00000400
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the structure once -1 was seen and before the object is built.
        input.endStructure(serialDesc)
        // Example: if only orderId (bit 0x1) and product (bit 0x80) arrived, bitMask0 is 0x81 and
        // the other nine fields are null.
        return TrackOrderItemResponse(bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            local9,
            local10)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b

    /**
     * Order matches the element indices; index 7 is the product serializer made nullable, and the
     * rest are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            TrackOrderProductItemResponseSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
