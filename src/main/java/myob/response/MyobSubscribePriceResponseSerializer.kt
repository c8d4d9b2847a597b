/*
 * Encodes and decodes MyobSubscribePriceResponse as a two-element structure: balance at index 0
 * with the built-in String serializer and receipt at index 1 with
 * SubscribePackagesOffersResponseSerializer. Decoding accepts elements in whatever order the
 * decoder reports them, sets one mask bit per index and passes the mask to the model's checking
 * constructor, which throws unless both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package myob.response

import ixsavex.response.SubscribePackagesOffersResponse
import ixsavex.response.SubscribePackagesOffersResponseSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MyobSubscribePriceResponseSerializer: GeneratedSerializer<MyobSubscribePriceResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.myob.response.MyobSubscribePriceResponse", this, 2).apply {
            addElement("balance", false)
            // The encoded name of the receipt property is receiptModel, so input must use that key
            // and output writes it; changing this string changes the encoded form.
            addElement("receiptModel", false)
        }

    override fun serialize(encoder: Encoder, value: MyobSubscribePriceResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.run {
            // Elements are written in descriptor index order, and endStructure must come after the
            // last one.
            encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.balance)
            encodeNullableSerializableElement(serialDesc, 1, SubscribePackagesOffersResponseSerializer, value.receipt)
            endStructure(serialDesc)
        }
    }

    override fun deserialize(decoder: Decoder): MyobSubscribePriceResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitmask0 = 0
        var local0: String?=null
        var local1: SubscribePackagesOffersResponse?=null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), local0)
                    bitmask0 = bitmask0 or 0b1
                }
                1 -> {
                    // A repeated key sets the same bit again, and the value decoded last is the
                    // one kept.
                    local1 = input.decodeNullableSerializableElement(serialDesc, 1, SubscribePackagesOffersResponseSerializer, local1)
                    bitmask0 = bitmask0 or 0b10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return MyobSubscribePriceResponse(
            bitmask0,
            local0,
            local1
        )
    }

    /**
     * Both entries are wrapped with nullable, matching the nullable properties, in the same index
     * order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, SubscribePackagesOffersResponseSerializer.nullable)
}
