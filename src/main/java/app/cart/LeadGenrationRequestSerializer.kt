/*
 * Reads and writes LeadGenrationRequest as a structure of three required string elements, orderId,
 * orderCategory and paymentStatus, at indices 0 to 2. Decoding accepts the elements in any order,
 * marks each in a three-bit mask and fails unless all three were seen. Encoding always writes all
 * three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LeadGenrationRequestSerializer : GeneratedSerializer<LeadGenrationRequest> {
    /**
     * All three elements are declared non-optional, which is why deserialize demands every bit of
     * the mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.checkout.LeadGenrationRequest", LeadGenrationRequestSerializer, 3).also {
        it.addElement("orderId", false)
        it.addElement("orderCategory", false)
        it.addElement("paymentStatus", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    override fun deserialize(decoder: Decoder): LeadGenrationRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The values 1, 2 and 4 stand for orderId, orderCategory and paymentStatus; a mask of 7
        // means all three were read.
        var seen = 0
        var orderId: String? = null
        var orderCategory: String? = null
        var paymentStatus: String? = null
        var shouldContinue = true
        while (shouldContinue) {
            // Index -1 means the input structure is exhausted; any other index outside 0 to 2
            // raises UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    orderId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    orderCategory = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    paymentStatus = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // all three fields are required
        if (7 != (seen and 7)) {
            // For example, input with only orderId and orderCategory gives seen = 3, so the
            // exception reports paymentStatus.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The assertions hold because reaching this line means each variable was assigned from
        // decodeStringElement.
        return LeadGenrationRequest(orderId!!, orderCategory!!, paymentStatus!!)
    }
    override fun serialize(encoder: Encoder, value: LeadGenrationRequest) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Elements are written by index, and the descriptor maps each index to its name.
        // Reordering the descriptor without updating these calls would write values under the
        // wrong names.
        compositeEncoder.encodeStringElement(descriptor, 0, value.orderId)
        compositeEncoder.encodeStringElement(descriptor, 1, value.orderCategory)
        compositeEncoder.encodeStringElement(descriptor, 2, value.paymentStatus)
        compositeEncoder.endStructure(descriptor)
    }
}
