/*
 * Writes and reads TrackOrderProductItemResponse as eleven elements: ten nullable strings at
 * indices 0 to 9 and the add-on list at index 10. The list's serializer is not built here.
 * serialize, deserialize and childSerializers each fetch entry 10 of the class companion's
 * childSerializers array, forcing its lazy value on first use. deserialize tracks decoded indices
 * in a bit mask and passes it to the class constructor, which requires all eleven bits.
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

object TrackOrderProductItemResponseSerializer :
    GeneratedSerializer<TrackOrderProductItemResponse> {
    override val descriptor: SerialDescriptor =
        run {
            val serialDescriptor =
                PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.track_order.TrackOrderProductItemResponse",
                    this,
                    11)
            // Elements added as not optional in this order give productId index 0 through
            // addonItems index 10; the count 11 above must match.
            serialDescriptor.addElement("productId", false)
            serialDescriptor.addElement("productName", false)
            serialDescriptor.addElement("productPrice", false)
            serialDescriptor.addElement("totalAmount", false)
            serialDescriptor.addElement("deliveryCharges", false)
            serialDescriptor.addElement("installationCharges", false)
            serialDescriptor.addElement("billingType", false)
            serialDescriptor.addElement("cartId", false)
            serialDescriptor.addElement("deliveryType", false)
            serialDescriptor.addElement("category", false)
            serialDescriptor.addElement("addonItems", false)
            serialDescriptor
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TrackOrderProductItemResponse) {
        val serialDesc = descriptor
        val compositeOutput = y_2(encoder).a(serialDesc)
        // Read once per call; entry 10 must be non-null, because the !! below throws
        // NullPointerException otherwise.
        val childSerializers = TrackOrderProductItemResponse.childSerializers
        // Element indices here follow the descriptor order, so renaming or moving a field means
        // changing all three methods.
        compositeOutput.o(serialDesc, 0, StringSerializer, value.productId)
        compositeOutput.o(serialDesc, 1, StringSerializer, value.productName)
        compositeOutput.o(serialDesc, 2, StringSerializer, value.productPrice)
        compositeOutput.o(serialDesc, 3, StringSerializer, value.totalAmount)
        compositeOutput.o(serialDesc, 4, StringSerializer, value.deliveryCharges)
        compositeOutput.o(serialDesc, 5, StringSerializer, value.installationCharges)
        compositeOutput.o(serialDesc, 6, StringSerializer, value.billingType)
        compositeOutput.o(serialDesc, 7, StringSerializer, value.cartId)
        compositeOutput.o(serialDesc, 8, StringSerializer, value.deliveryType)
        compositeOutput.o(serialDesc, 9, StringSerializer, value.category)
        // The cast checks only the erased KSerializer type; the list element type is not verified
        // at run time.
        compositeOutput.o(serialDesc,
            10,
            childSerializers[10]!!.value as KSerializer<List<TrackOrderAddOnItemResponse>>,
            value.addonItems)
        compositeOutput.u(serialDesc)
    }

    override fun deserialize(decoder: Decoder): TrackOrderProductItemResponse {
        val serialDesc = descriptor
        // Bit n marks index n; all eleven fields give 0x7FF, the value the constructor demands.
        var bitMask0 = 0
        var local0: String?
        var local1: String?
        var local2: String?
        var local3: String?
        var local4: String?
        var local5: String?
        var local6: String?
        var local7: String?
        var local8: String?
        var local9: String?
        var local10: List<TrackOrderAddOnItemResponse>?
        val childSerializers = TrackOrderProductItemResponse.childSerializers
        var input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var done0 = true
        // Each local starts null, so a field absent from input is null and also leaves its bit
        // clear.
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
            // The decoder chooses the order; -1 ends the loop, and an index past 10 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> done0 = false
                0 -> {
                    // The current local is passed as the previous value, so a field seen twice is
                    // settled by the decoder's handling of that value.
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
                    local7 = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer, local7)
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
                    // The add-on list is decoded with the same lazy serializer that serialize
                    // uses, so both directions share one list format.
                    local10 =
                        input.decodeNullableSerializableElement(serialDesc,
                            10,
                            childSerializers[10]!!.value as KSerializer<List<TrackOrderAddOnItemResponse>>,
                            local10)
                    bitMask0 = bitMask0 or 0x00000400
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed after the end marker and before the constructor runs its mask
        // check.
        input.endStructure(serialDesc)
        // Example: input lacking only cartId (index 7) gives 0x7FF minus 0x80 = 0x77F, which the
        // constructor hands to b1_2.h.
        return TrackOrderProductItemResponse(bitMask0,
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
     * Index 10 wraps the lazy list serializer with nullable, matching the List? field; the others
     * are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading the lazy entry here also forces its serializer to be built.
        val childSerializers = TrackOrderProductItemResponse.childSerializers
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (childSerializers[10]!!.value as KSerializer<List<TrackOrderAddOnItemResponse>>).nullable
        )
    }
}
