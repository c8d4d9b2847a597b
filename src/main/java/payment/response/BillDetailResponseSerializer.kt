/*
 * Converts BillDetailResponse to and from kotlinx.serialization formats through eight required
 * nullable-string elements at indices 0 to 7. The descriptor fixes the key names and their order.
 * serialize writes the properties in that order, while deserialize reads keys in any order into
 * locals and marks each one in a bitmask. childSerializers describes the element types. Indices,
 * names and bit positions are tied together across all four members, so a change to one element
 * has to be made in each of them. The constructor is called only after every key has been seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package payment.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BillDetailResponseSerializer : GeneratedSerializer<BillDetailResponse> {

    /**
     * The serial name passed here is the descriptor's identity and need not match the Kotlin
     * package. elementsCount of 8 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "work.space.superapp.data.remote.dto.payment.response.BillDetailResponse",
            generatedSerializer = this,
            elementsCount = 8
        ).apply {
            // Names added here are the keys read and written in the encoded form, and their order
            // fixes each element's index. Every element is non-optional.
            addElement("totalAmount", false)
            addElement("dueDate", false)
            addElement("minimumAmount", false)
            addElement("maximunAmount", false)
            addElement("network", false)
            addElement("subscriberType", false)
            addElement("accountId", false)
            addElement("invoiceNumber", false)
        }

    /**
     * Eight nullable string serializers, one per descriptor element and in the same order; the
     * descriptor consults them for its element descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Empty, as BillDetailResponse takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Writes all eight properties, nulls included, each under the index of its addElement name;
     * index 3 carries value.maximumAmount.
     */
    override fun serialize(encoder: Encoder, value: BillDetailResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = String.serializer(),
            value = value.totalAmount
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = String.serializer(),
            value = value.dueDate
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = String.serializer(),
            value = value.minimumAmount
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = String.serializer(),
            value = value.maximumAmount
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 4,
            serializer = String.serializer(),
            value = value.network
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 5,
            serializer = String.serializer(),
            value = value.subscriberType
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 6,
            serializer = String.serializer(),
            value = value.accountId
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 7,
            serializer = String.serializer(),
            value = value.invoiceNumber
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Each pass of the loop asks the decoder for the next key's index and decodes that value. Keys
     * may arrive in any order, and the previous value is handed back in case a key repeats.
     */
    override fun deserialize(decoder: Decoder): BillDetailResponse {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var totalAmount: String? = null
        var dueDate: String? = null
        var minimumAmount: String? = null
        var maximumAmount: String? = null
        var network: String? = null
        var subscriberType: String? = null
        var accountId: String? = null
        var invoiceNumber: String? = null

        // Bitmask of the elements read: index n sets bit 1 shl n, from 0x1 for totalAmount to 0x80
        // for invoiceNumber.
        var seen = 0
        while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                // DECODE_DONE ends the loop once the decoder has no more keys. An index outside 0
                // to 7 falls through to UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    totalAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = totalAmount
                    )
                    // The bit is set even when the decoded value is null, so an explicit null
                    // satisfies the required check while an absent key does not.
                    seen = seen or 0x1
                }
                1 -> {
                    dueDate = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = String.serializer(),
                        previousValue = dueDate
                    )
                    seen = seen or 0x2
                }
                2 -> {
                    minimumAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = String.serializer(),
                        previousValue = minimumAmount
                    )
                    seen = seen or 0x4
                }
                3 -> {
                    maximumAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = String.serializer(),
                        previousValue = maximumAmount
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    network = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = String.serializer(),
                        previousValue = network
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    subscriberType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = String.serializer(),
                        previousValue = subscriberType
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    accountId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = String.serializer(),
                        previousValue = accountId
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    invoiceNumber = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = String.serializer(),
                        previousValue = invoiceNumber
                    )
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Ends the structure before validation, so the decoder has consumed the whole object by
        // the time a missing-field error is raised.
        compositeDecoder.endStructure(descriptor)
        // All eight elements are required.
        if ((seen and 0xff) != 0xff) {
            // Example: input with every key except dueDate gives seen = 0xff minus 0x2 = 0xfd.
            // 0xfd and 0xff is 0xfd, not 0xff, so this throws, and the descriptor lets it name
            // dueDate as missing.
            throwMissingFieldException(seen, 0xff, descriptor)
        }

        // Reached only with all eight bits set; any field may still be null if the input gave null
        // for it.
        return BillDetailResponse(
            totalAmount = totalAmount,
            dueDate = dueDate,
            minimumAmount = minimumAmount,
            maximumAmount = maximumAmount,
            network = network,
            subscriberType = subscriberType,
            accountId = accountId,
            invoiceNumber = invoiceNumber
        )
    }
}
