/*
 * Converts BRIDAVEXUsageHistoryResponse to and from any kotlinx.serialization format, handling its
 * five nullable fields by position. The descriptor fixes the element order (0 offers, 1 sms, 2
 * data, 3 calls, 4 all), and serialize, deserialize and childSerializers all depend on that same
 * order. Deserialization accepts the elements in whatever order the decoder reports them and marks
 * each one in a bit mask. The object is built only after every element has appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dto.usage_history

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BRIDAVEXUsageHistoryResponseSerializer : GeneratedSerializer<BRIDAVEXUsageHistoryResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.BRIDAVEXUsageHistoryResponse", this, 5).apply {
            // Passing false marks each element as not optional, so an absent key fails
            // deserialization even though its value may be null.
            addElement("offers", false)
            addElement("sms", false)
            addElement("data", false)
            addElement("calls", false)
            addElement("all", false)
        }

    /**
     * Every element is written, nulls included, at the index the descriptor assigns. The sms and
     * data fields reuse the OffersResponse serializer.
     */
    override fun serialize(encoder: Encoder, value: BRIDAVEXUsageHistoryResponse) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, OffersResponse.serializer(), value.offers)
        encodeNullableSerializableElement(descriptor, 1, OffersResponse.serializer(), value.sms)
        encodeNullableSerializableElement(descriptor, 2, OffersResponse.serializer(), value.data)
        encodeNullableSerializableElement(descriptor, 3, TotalCallsResponse.serializer(), value.calls)
        encodeNullableSerializableElement(descriptor, 4, BillResponse.serializer(), value.all)
    }

    override fun deserialize(decoder: Decoder): BRIDAVEXUsageHistoryResponse = decoder.decodeStructure(descriptor) {
        // Bit mask of the elements read so far; all five are required
        var seen = 0
        var offers: OffersResponse? = null
        var sms: OffersResponse? = null
        var data: OffersResponse? = null
        var calls: TotalCallsResponse? = null
        var all: BillResponse? = null

        while (true) {
            // decodeElementIndex yields the index of the next element the input holds, and any
            // index above 4 is rejected.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The current value is passed back in, so if a key appears twice it is decoded
                    // again and its bit simply stays set.
                    offers = decodeNullableSerializableElement(descriptor, index, OffersResponse.serializer(), offers)
                    seen = seen or 1
                }
                1 -> {
                    sms = decodeNullableSerializableElement(descriptor, index, OffersResponse.serializer(), sms)
                    seen = seen or 2
                }
                2 -> {
                    data = decodeNullableSerializableElement(descriptor, index, OffersResponse.serializer(), data)
                    seen = seen or 4
                }
                3 -> {
                    calls = decodeNullableSerializableElement(descriptor, index, TotalCallsResponse.serializer(), calls)
                    seen = seen or 8
                }
                4 -> {
                    all = decodeNullableSerializableElement(descriptor, index, BillResponse.serializer(), all)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // For example, if calls never appears, seen is 1|2|4|0x10 = 0x17, which is not 0x1f, so
        // the missing-field exception reports element 3.
        if ((seen and 0x1f) != 0x1f) {
            throwMissingFieldException(seen, 0x1f, descriptor)
        }

        BRIDAVEXUsageHistoryResponse(offers, sms, data, calls, all)
    }

    /**
     * The entries follow descriptor order, and each is wrapped as nullable to match the nullable
     * properties it fills.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        OffersResponse.serializer().nullable,
        OffersResponse.serializer().nullable,
        OffersResponse.serializer().nullable,
        TotalCallsResponse.serializer().nullable,
        BillResponse.serializer().nullable
    )
}
