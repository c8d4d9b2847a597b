/*
 * Turns a GetDeviceRequest into a one-element structure and back, where the element at index 0 is
 * the identifier string. The descriptor fixes the element's name and index. serialize writes by
 * that index, and deserialize reads elements in whatever order the decoder yields them, setting a
 * bit for each element read. The bit mask is checked only after the structure is closed, so a
 * missing identifier fails with a missing-field error rather than a null. The Suppress annotation
 * lets the file refer to library declarations that are not public.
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
object GetDeviceRequestSerializer : GeneratedSerializer<GetDeviceRequest> {
    /**
     * Index 0 must stay aligned across addElement, the encode and decode calls, bit 0x1 and
     * childSerializers; false marks the element as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.GetDeviceRequest", this@GetDeviceRequestSerializer, 1).apply {
            this.addElement("identifier", false)
        }

    override fun serialize(encoder: Encoder, `value`: GetDeviceRequest) {
        val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            output.encodeStringElement(serialDesc, 0, value.identifier)
            output.endStructure(serialDesc)
    }
    override fun deserialize(decoder: Decoder): GetDeviceRequest {
        val serialDesc = this.descriptor
            val bitMask0: Int
            val local0: String?
            val input: CompositeDecoder = decoder.beginStructure(serialDesc)
            var end = false
            var bits0 = 0
            var local00: String? = null
            while (!end) {
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        // -1 is the decoder's signal that no elements remain.
                        end = true
                        }

                    0 -> {
                        local00 =input.decodeStringElement(serialDesc, 0)
                        // If the key appears twice, the later value replaces the earlier one and
                        // the bit simply stays set.
                        bits0 = bits0 or 0x1
                        }

                    else -> throw UnknownFieldException(index)
                }
            }
            local0 = local00
            bitMask0 = bits0
            input.endStructure(serialDesc)

        // Reports every required field that was not read
        if ((bitMask0 and 0x1) != 0x1) {
            throwMissingFieldException(bitMask0, 0x1, serialDesc)
        }
        // The !! cannot throw here, because bit 0x1 is set only after local00 was assigned a
        // non-null string.
        return GetDeviceRequest(`identifier` = local0!!)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer())
    }
}
