/*
 * Converts ChangeCardStatusRequest to and from a kotlinx.serialization format using four required
 * String elements. The descriptor, childSerializers, serialize and deserialize all share indices 0
 * to 3. Decoding tracks each key it reads in a four-bit mask and throws unless all four were
 * present, so the non-null assertions that follow cannot fail.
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

/** Generated serializer for [ChangeCardStatusRequest]. */
@OptIn(InternalSerializationApi::class)
object ChangeCardStatusRequestSerializer : GeneratedSerializer<ChangeCardStatusRequest> {

    /**
     * The order sets the indices: cardId 0, isPrimary 1, cardType 2, walletMsisdn 3. Passing false
     * marks each one as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.request.ChangeCardStatusRequest", ChangeCardStatusRequestSerializer, 4).apply {
            addElement("cardId", false)
            addElement("isPrimary", false)
            addElement("cardType", false)
            addElement("walletMsisdn", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Writes the four strings in index order with encodeStringElement, since none of them can be
     * null.
     */
    override fun serialize(encoder: Encoder, value: ChangeCardStatusRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.cardId)
        output.encodeStringElement(desc, 1, value.isPrimary)
        output.encodeStringElement(desc, 2, value.cardType)
        output.encodeStringElement(desc, 3, value.walletMsisdn)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ChangeCardStatusRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // These locals are nullable only until their key is read. decodeStringElement returns a
        // non-null String, so a set bit in seen means its local holds a value.
        var cardId: String? = null
        var isPrimary: String? = null
        var cardType: String? = null
        var walletMsisdn: String? = null
        var seen = 0
        var keepReading = true
        while (keepReading) {
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> keepReading = false
                // A repeated key overwrites the earlier value. Any index outside 0 to 3 falls to
                // UnknownFieldException.
                0 -> { cardId = input.decodeStringElement(desc, 0); seen = seen or 0x00000001 }
                1 -> { isPrimary = input.decodeStringElement(desc, 1); seen = seen or 0x00000002 }
                2 -> { cardType = input.decodeStringElement(desc, 2); seen = seen or 0x00000004 }
                3 -> { walletMsisdn = input.decodeStringElement(desc, 3); seen = seen or 0x00000008 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // every element is required
        if (0xf != (seen and 0xf)) {
            // 0xf covers bits 0 to 3. For example, input missing walletMsisdn leaves seen = 0x7;
            // since 0x7 != 0xf, the missing element is reported here.
            throwMissingFieldException(seen, 0xf, desc)
        }
        // The !! assertions hold because reaching this line means all four bits, and so all four
        // locals, were set.
        return ChangeCardStatusRequest(cardId!!, isPrimary!!, cardType!!, walletMsisdn!!)
    }
}
