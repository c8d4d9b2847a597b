/*
 * Converts DeleteSavedCardsRequest to and from a kotlinx.serialization format as five required
 * String elements. Their indices 0 to 4 are shared by the descriptor, childSerializers, serialize
 * and deserialize. Decoding keeps a five-bit mask of the keys read and throws if any bit is clear,
 * so the object is built only from a complete set of keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.payment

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

/** Generated serializer for [DeleteSavedCardsRequest]. */
@OptIn(InternalSerializationApi::class)
object DeleteSavedCardsRequestSerializer : GeneratedSerializer<DeleteSavedCardsRequest> {

    /**
     * The order sets the indices: savedCardId 0, cardType 1, walletMsisdn 2, walletType 3,
     * tokenNumber 4. Passing false marks all five as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.request.DeleteSavedCardsRequest", DeleteSavedCardsRequestSerializer, 5).apply {
            addElement("savedCardId", false)
            addElement("cardType", false)
            addElement("walletMsisdn", false)
            addElement("walletType", false)
            addElement("tokenNumber", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Writes the five strings in index order with encodeStringElement; each property is non-null,
     * so no null handling is needed.
     */
    override fun serialize(encoder: Encoder, value: DeleteSavedCardsRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.savedCardId)
        output.encodeStringElement(desc, 1, value.cardType)
        output.encodeStringElement(desc, 2, value.walletMsisdn)
        output.encodeStringElement(desc, 3, value.walletType)
        output.encodeStringElement(desc, 4, value.tokenNumber)
        output.endStructure(desc)
    }

    /**
     * Reads keys in any order the decoder yields, keeps them in locals, and checks the mask only
     * after the structure is closed.
     */
    override fun deserialize(decoder: Decoder): DeleteSavedCardsRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var savedCardId: String? = null
        var cardType: String? = null
        var walletMsisdn: String? = null
        var walletType: String? = null
        var tokenNumber: String? = null
        // Bit i records that element i was read. Only bits 0 to 4 are used.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> keepReading = false
                // A repeated key overwrites the earlier value. Any index above 4 reaches the else
                // branch and throws UnknownFieldException.
                0 -> { savedCardId = input.decodeStringElement(desc, 0); seen = seen or 0x00000001 }
                1 -> { cardType = input.decodeStringElement(desc, 1); seen = seen or 0x00000002 }
                2 -> { walletMsisdn = input.decodeStringElement(desc, 2); seen = seen or 0x00000004 }
                3 -> { walletType = input.decodeStringElement(desc, 3); seen = seen or 0x00000008 }
                4 -> { tokenNumber = input.decodeStringElement(desc, 4); seen = seen or 0x00000010 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // every element is required
        if (0x1f != (seen and 0x1f)) {
            // 0x1f is bits 0 to 4. For example, input without tokenNumber gives seen = 0x0f, so
            // the compare fails and the missing element is reported from the descriptor.
            throwMissingFieldException(seen, 0x1f, desc)
        }
        // Each !! holds here because a set bit means decodeStringElement stored a non-null String
        // in that local.
        return DeleteSavedCardsRequest(savedCardId!!, cardType!!, walletMsisdn!!, walletType!!, tokenNumber!!)
    }
}
