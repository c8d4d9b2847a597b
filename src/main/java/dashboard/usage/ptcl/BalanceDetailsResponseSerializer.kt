/*
 * Reads and writes BalanceDetailsResponse as a structure of three optional string elements:
 * balance, expiry and expiryLabel at indices 0, 1 and 2. deserialize records in a bit mask which
 * indices it saw and hands that mask to the model's bitMask constructor, so unseen fields become
 * "--". serialize does the reverse: it leaves out any field still equal to "--" unless the encoder
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dashboard.usage.ptcl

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

@OptIn(InternalSerializationApi::class)
object BalanceDetailsResponseSerializer : GeneratedSerializer<BalanceDetailsResponse> {

    /**
     * All three elements are optional, so a structure with none of them decodes to an object whose
     * fields are all "--". The element order here fixes the indices used in deserialize and
     * serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.BalanceDetailsResponse", this, 3).apply {
            addElement("balance", isOptional = true)
            addElement("expiry", isOptional = true)
            addElement("expiryLabel", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): BalanceDetailsResponse {
        val descriptor = descriptor
        val structure = decoder.beginStructure(descriptor)
        var balance: String? = null
        var expiry: String? = null
        var expiryLabel: String? = null
        // Bit n is set when index n is read. For input with only balance and expiryLabel, bitMask
        // ends as 1 or 4 = 5, and expiry stays "--".
        var bitMask = 0
        var loop = true
        while (loop) {
            val i = structure.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> { balance = structure.decodeStringElement(descriptor, 0); bitMask = bitMask or 0x0001 }
                1 -> { expiry = structure.decodeStringElement(descriptor, 1); bitMask = bitMask or 0x0002 }
                2 -> { expiryLabel = structure.decodeStringElement(descriptor, 2); bitMask = bitMask or 0x0004 }
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        return BalanceDetailsResponse(bitMask, balance, expiry, expiryLabel)
    }

    override fun serialize(encoder: Encoder, value: BalanceDetailsResponse) {
        val descriptor = descriptor
        val structure = encoder.beginStructure(descriptor)
        // A real value of "--" cannot be told apart from the default, so it is omitted the same
        // way.
        if (structure.shouldEncodeElementDefault(descriptor, 0) || value.balance != "--") {
            structure.encodeStringElement(descriptor, 0, value.balance)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 1) || value.expiry != "--") {
            structure.encodeStringElement(descriptor, 1, value.expiry)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 2) || value.expiryLabel != "--") {
            structure.encodeStringElement(descriptor, 2, value.expiryLabel)
        }
        structure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
