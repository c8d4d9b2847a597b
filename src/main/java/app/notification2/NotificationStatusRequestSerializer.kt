/*
 * A KSerializer for NotificationStatusRequest that writes and reads the request as a structure
 * with two string elements: notificationId at index 0 and status at index 1. serialize emits both
 * elements in index order. deserialize accepts them in whatever order the decoder yields them,
 * records each one in a bit mask, and builds the request only once both are present. The
 * descriptor's element order ties the two paths together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.notification2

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
object NotificationStatusRequestSerializer : GeneratedSerializer<NotificationStatusRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.notification.request.NotificationStatusRequest", this, 2).apply {
            // Passing false marks the element as not optional, so input without it fails in
            // deserialize.
            addElement("notificationId", false)
            addElement("status", false)
        }

    override fun serialize(encoder: Encoder, value: NotificationStatusRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // These indices must match the addElement order in the descriptor.
        compositeEncoder.encodeStringElement(descriptor,0, value.notificationId)
        compositeEncoder.encodeStringElement(descriptor,1, value.status)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): NotificationStatusRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var str: String? = null
        var local = 1
        // Bit mask of the elements that were present in the input
        var seen = 0
        var str2: String? = null
        // Loops until decodeElementIndex returns -1, the decoder's end-of-structure signal. If a
        // key is repeated in the input, it is decoded again and the later value overwrites the
        // earlier one.
        while (local != 0) {
           when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    local = 0
                }

                0 -> {
                    str = compositeDecoder.decodeStringElement(descriptor,0)
                    seen = seen or 1
                }
                1 -> {
                    str2 = compositeDecoder.decodeStringElement(descriptor,1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both elements are required
        if (3 != (seen and 3)) {
            // Example: input holding only status gives seen = 2, and 2 and 3 = 2, which is not 3,
            // so this throws and names notificationId as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check above guarantees that both variables were assigned, so neither !! can
        // throw.
        return NotificationStatusRequest(str!!, str2!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One string serializer per element, listed in index order 0 then 1 to match the
        // descriptor.
        return arrayOf(String.serializer(), String.serializer())
    }
}
