/*
 * Converts HelpAndSupportRequest to and from a two-element structure for any kotlinx.serialization
 * format. The descriptor fixes the element order, with identifer at index 0 and userType at index
 * 1. Serialize, deserialize and childSerializers all rely on that same order. Decoding accepts the
 * elements in whatever order the decoder yields them and records each one in a bitmask, so a
 * missing element fails before the object is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.helpsupport.videodetail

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
object HelpAndSupportRequestSerializer : GeneratedSerializer<HelpAndSupportRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.helpandsupport.HelpAndSupportRequest", this, 2).apply {
        // Passing false marks the element as not optional, so deserialize demands it.
        addElement("identifer", false)
        addElement("userType", false)
    }

    override fun serialize(encoder: Encoder, value: HelpAndSupportRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.identifer)
        composite.encodeStringElement(descriptor, 1, value.userType)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Each seen index sets bit (1 shl index) in i, and a repeated key overwrites the earlier
     * value. Example: input with only identifer leaves i = 1; 3 and 1 is 1, not 3, so the check
     * below throws and names userType.
     */
    override fun deserialize(decoder: Decoder): HelpAndSupportRequest {
        val composite = decoder.beginStructure(descriptor)
        var identifer: String? = null
        var userType: String? = null
        var flag = true
        var i = 0
        while (flag) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    identifer = composite.decodeStringElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    userType = composite.decodeStringElement(descriptor, 1)
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required
        if (3 != (3 and i)) throwMissingFieldException(i, 3, descriptor)
        // The mask check guarantees that both variables were assigned, so neither !! throws here.
        return HelpAndSupportRequest(identifer!!, userType!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer: KSerializer<*> = String.serializer()
        return arrayOf(serializer, serializer)
    }
}
