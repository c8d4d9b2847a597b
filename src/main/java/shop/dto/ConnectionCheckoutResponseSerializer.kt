/*
 * Converts a PtclConnecitonCheckoutResponse to and from any kotlinx.serialization format by hand,
 * as five nullable string elements. The descriptor fixes each element's name and index, and every
 * encode and decode call refers to elements by those indices. serialize writes the fields in index
 * order. deserialize reads them in whatever order the decoder yields, and records each index it
 * sees in a bit mask. All five keys must be present, but any of them may carry null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package shop.dto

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

/**
 * Serializer for [PtclConnecitonCheckoutResponse].
 */

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ConnectionCheckoutResponseSerializer : GeneratedSerializer<PtclConnecitonCheckoutResponse> {
    /**
     * Entries sit at descriptor indices 0 to 4, and each is a nullable String serializer, matching
     * the five fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,)
    }

    /**
     * The numeric indices used in serialize and deserialize follow the order of these addElement
     * calls, so reordering them would swap which field each key fills. The value isOptional =
     * false is what makes every key required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.PtclConnecitonCheckoutResponse",this,5).apply {
            addElement("orderId", isOptional = false)
            addElement("category", isOptional = false)
            addElement("packageName", isOptional = false)
            addElement("paymentMode", isOptional = false)
            addElement("orderStatus", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: PtclConnecitonCheckoutResponse) {
        // Each field goes through encodeNullableSerializableElement, which accepts a null value.
        // The indices 0 to 4 must stay aligned with the descriptor.
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor,0,String.serializer(),value.orderId)
        output.encodeNullableSerializableElement(descriptor,1,String.serializer(),value.category)
        output.encodeNullableSerializableElement(descriptor,2,String.serializer(),value.packageName)
        output.encodeNullableSerializableElement(descriptor,3,String.serializer(),value.paymentMode)
        output.encodeNullableSerializableElement(descriptor,4,String.serializer(),value.orderStatus)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PtclConnecitonCheckoutResponse {
        val input = decoder.beginStructure(descriptor)
        // Each index sets one bit, from 0x01 for index 0 up to 0x10 for index 4, so seeing all
        // five gives 0x1f.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null

        // The loop runs until the decoder returns DECODE_DONE, and any index outside 0 to 4 throws
        // UnknownFieldException. If an element repeats, it is decoded again with the earlier value
        // passed in, and its bit is simply set again.
        loop@while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { break@loop }
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0) 
                    bitMask0 = bitMask0 or 0x01
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1) 
                    bitMask0 = bitMask0 or 0x02
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2) 
                    bitMask0 = bitMask0 or 0x04
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3) 
                    bitMask0 = bitMask0 or 0x08
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4) 
                    bitMask0 = bitMask0 or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the presence check, so a missing key is reported only
        // after the whole object has been read.
        input.endStructure(descriptor)
        // Every element is required, even when its value is null.
        if ((bitMask0 and 0x1f) != 0x1f) {
            // Suppose orderStatus never appears: bitMask0 is then 0x0f, and 0x0f and 0x1f gives
            // 0x0f, which is not 0x1f. The call therefore throws, and the descriptor is passed
            // along to identify the missing element.
            throwMissingFieldException(bitMask0, 0x1f, descriptor)
        }
        // The values local0 to local4 map to the fields in descriptor index order.
        return PtclConnecitonCheckoutResponse(
            orderId = local0,
            category= local1,
            packageName = local2,
            paymentMode = local3,
            orderStatus = local4)
    }        
}
