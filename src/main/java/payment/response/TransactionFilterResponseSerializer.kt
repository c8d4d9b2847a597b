/*
 * Converts TransactionFilterResponse to and from kotlinx.serialization formats through four
 * required elements, each a nullable list of TransactionFilterOverviewResponse. The element
 * serializers come from TransactionFilterResponse.lazySerializers, with slot n used for element n
 * in childSerializers, serialize and deserialize alike. Decoding fills locals in whatever key
 * order arrives and marks each key in a four-bit mask. The response is constructed only when all
 * four keys are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package payment.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TransactionFilterResponseSerializer : GeneratedSerializer<TransactionFilterResponse> {

    /**
     * Four non-optional elements whose names are the encoded keys; their positions, 0 to 3, are
     * the indices used everywhere else in this object.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "work.space.superapp.data.remote.dto.payment.response.TransactionFilterResponse",
            generatedSerializer = this,
            elementsCount = 4
        ).apply {
            addElement("overview", false)
            addElement("paymentMethod", false)
            addElement("category", false)
            addElement("scheduleCategory", false)
        }

    /**
     * Wraps each list serializer as nullable so the element descriptors match the nullable
     * properties. Reading .value here builds the lazy serializer on first use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyTypeParameters = TransactionFilterResponse.lazySerializers
        return arrayOf(
            lazyTypeParameters[0].value.nullable,
            lazyTypeParameters[1].value.nullable,
            lazyTypeParameters[2].value.nullable,
            lazyTypeParameters[3].value.nullable
        )
    }

    /**
     * Empty because TransactionFilterResponse has no type parameters of its own; the list element
     * types are fixed.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Fetches the shared lazy array once, then writes each list, or null, under its index. The
     * serializer slot and the index must be the same number.
     */
    override fun serialize(encoder: Encoder, value: TransactionFilterResponse) {
        val lazyTypeParameters = TransactionFilterResponse.lazySerializers
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = lazyTypeParameters[0].value,
            value = value.overview
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = lazyTypeParameters[1].value,
            value = value.paymentMethod
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = lazyTypeParameters[2].value,
            value = value.category
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = lazyTypeParameters[3].value,
            value = value.scheduleCategory
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Looks up the same lazy array as serialize, so both directions use the same list serializers.
     */
    override fun deserialize(decoder: Decoder): TransactionFilterResponse {
        val lazyTypeParameters = TransactionFilterResponse.lazySerializers
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var overview: List<TransactionFilterOverviewResponse>? = null
        var paymentMethod: List<TransactionFilterOverviewResponse>? = null
        var category: List<TransactionFilterOverviewResponse>? = null
        var scheduleCategory: List<TransactionFilterOverviewResponse>? = null

        // Four bits, 1, 2, 4 and 8, stand for overview, paymentMethod, category and
        // scheduleCategory; 0xf means all four arrived.
        var seen = 0
        while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                // Stops when the decoder reports no more keys; any index other than 0 to 3 goes to
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    overview = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = lazyTypeParameters[0].value,
                        previousValue = overview
                    )
                    // An explicit null list still sets the bit, so only an absent key fails the
                    // later check.
                    seen = seen or 1
                }
                1 -> {
                    paymentMethod = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = lazyTypeParameters[1].value,
                        previousValue = paymentMethod
                    )
                    seen = seen or 2
                }
                2 -> {
                    category = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = lazyTypeParameters[2].value,
                        previousValue = category
                    )
                    seen = seen or 4
                }
                3 -> {
                    scheduleCategory = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = lazyTypeParameters[3].value,
                        previousValue = scheduleCategory
                    )
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closing the structure before the check means the full object has been consumed when the
        // error is raised.
        compositeDecoder.endStructure(descriptor)
        // All four elements are required.
        if ((seen and 0xf) != 0xf) {
            // Example: input with overview, paymentMethod and category but no scheduleCategory
            // gives seen = 7. 7 and 0xf is 7, so this throws naming scheduleCategory.
            throwMissingFieldException(seen, 0xf, descriptor)
        }

        return TransactionFilterResponse(
            overview = overview,
            paymentMethod = paymentMethod,
            category = category,
            scheduleCategory = scheduleCategory
        )
    }
}
