/*
 * Reads and writes NotificationCountResponse by hand through the kotlinx.serialization encoder and
 * decoder API, using one element, notificationCount, at index 0. The descriptor fixes that
 * element's name and index, and childSerializers gives its nullable string serializer in the same
 * order. deserialize walks element indices until the decoder signals the end and records each
 * index it sees in a bit mask. The mask is checked after the loop, so a missing key fails while an
 * explicit null passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.notificationcount

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NotificationCountResponseSerializer : GeneratedSerializer<NotificationCountResponse> {
    /**
     * The serial name is the string given here, not one derived from the Kotlin package, and 1 is
     * the element count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.response.notificationcount.NotificationCountResponse", this, 1).apply {
        // false marks the element as not optional, which is why deserialize insists on the key.
        addElement("notificationCount", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: NotificationCountResponse) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.notificationCount)
    }

    override fun deserialize(decoder: Decoder): NotificationCountResponse = decoder.decodeStructure(descriptor) {
        var notificationCount: String? = null
        var bitMask0 = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The current value is passed in as the previous value, so a repeated key
                    // simply overwrites it, and an explicit null is accepted.
                    notificationCount = decodeNullableSerializableElement(descriptor, 0, String.serializer(), notificationCount)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The element is required even though its value may be null
        if (1 != (1 and bitMask0)) {
            // Example: for input {} the mask stays 0, and 1 and 0 is 0, so this throws. For
            // {"notificationCount": null} bit 0 is set and the result has a null count.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        NotificationCountResponse(notificationCount)
    }
}
