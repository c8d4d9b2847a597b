/*
 * Converts TransactionHistoryGraphRequest to and from a kotlinx.serialization format as three
 * required String elements. Element 0 is keyed msisdn but is bound to the property category.
 * Decoding marks each key read in a three-bit mask and rejects input lacking any of them before
 * the constructor is called.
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

/** Generated serializer for [TransactionHistoryGraphRequest]. */
@OptIn(InternalSerializationApi::class)
object TransactionHistoryGraphRequestSerializer : GeneratedSerializer<TransactionHistoryGraphRequest> {

    /**
     * Index 0 is named msisdn and maps to category; startDate is 1 and endDate is 2. Passing false
     * marks each one as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.request.TransactionHistoryGraphRequest", TransactionHistoryGraphRequestSerializer, 3).apply {
            addElement("msisdn", false)
            addElement("startDate", false)
            addElement("endDate", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Writes category under index 0, so the output key is msisdn, followed by startDate and
     * endDate.
     */
    override fun serialize(encoder: Encoder, value: TransactionHistoryGraphRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.category)
        output.encodeStringElement(desc, 1, value.startDate)
        output.encodeStringElement(desc, 2, value.endDate)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): TransactionHistoryGraphRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var category: String? = null
        var startDate: String? = null
        var endDate: String? = null
        // Bits 0 to 2 record which of the three keys have been read.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> keepReading = false
                // A repeated key overwrites the earlier value. Any index above 2 throws
                // UnknownFieldException.
                0 -> { category = input.decodeStringElement(desc, 0); seen = seen or 0x00000001 }
                1 -> { startDate = input.decodeStringElement(desc, 1); seen = seen or 0x00000002 }
                2 -> { endDate = input.decodeStringElement(desc, 2); seen = seen or 0x00000004 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // every element is required
        if (7 != (seen and 7)) {
            // 7 is binary 111, one bit per element. For example, input missing endDate gives seen
            // = 3, so the compare fails and the missing element is reported.
            throwMissingFieldException(seen, 7, desc)
        }
        // All three locals are non-null here, because every bit was set and decodeStringElement
        // never returns null.
        return TransactionHistoryGraphRequest(category!!, startDate!!, endDate!!)
    }
}
