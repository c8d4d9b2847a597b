/*
 * Reads and writes BalanceDetailsEntityResponse as a structure of three optional string elements
 * through kotlinx.serialization. Encoding skips any element still equal to its empty-string
 * default unless the format asks for defaults. Decoding takes elements in whatever order the
 * decoder reports them and records each one that arrives in a bit mask. It then hands that mask
 * and the values to the class constructor, which fills the rest with empty strings.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.codec3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BalanceDetailsSerializer : GeneratedSerializer<BalanceDetailsEntityResponse> {
    /**
     * All three elements are marked optional (true), so a decoder does not demand them; their
     * indexes 0, 1 and 2 match the bits 1, 2 and 4 used in deserialize and in the constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.dashboard.response.usage.common.BalanceDetailsEntityResponse",
        BalanceDetailsSerializer, 3
    ).apply {
        addElement("balance", true)
        addElement("expiry", true)
        addElement("expiryLabel", true)
    }

    override fun serialize(encoder: Encoder, value: BalanceDetailsEntityResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Empty strings are the defaults and are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.balance != "") {
            output.encodeStringElement(descriptor, 0, value.balance)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.expiry != "") {
            output.encodeStringElement(descriptor, 1, value.expiry)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.expiryLabel != "") {
            output.encodeStringElement(descriptor, 2, value.expiryLabel)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BalanceDetailsEntityResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var balance: String? = null
        var expiry: String? = null
        var expiryLabel: String? = null
        // One bit per element that was present in the input
        var bitMask = 0
        // index only serves as the loop flag; decodeElementIndex returning -1 for the end of the
        // structure sets it to 0.
        var index = 1
        while (index != 0) {
            // An index outside 0..2 throws UnknownFieldException, and an element that appears
            // twice overwrites its earlier value.
            when (val element = input.decodeElementIndex(descriptor)) {
                -1 -> index = 0
                0 -> { balance = input.decodeStringElement(descriptor, 0); bitMask = bitMask or 1 }
                1 -> { expiry = input.decodeStringElement(descriptor, 1); bitMask = bitMask or 2 }
                2 -> { expiryLabel = input.decodeStringElement(descriptor, 2); bitMask = bitMask or 4 }
                else -> throw UnknownFieldException(element)
            }
        }
        input.endStructure(descriptor)
        return BalanceDetailsEntityResponse(bitMask, balance, expiry, expiryLabel)
    }

    /**
     * Element serializers are listed in descriptor order, all plain strings, because none of the
     * three fields is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
