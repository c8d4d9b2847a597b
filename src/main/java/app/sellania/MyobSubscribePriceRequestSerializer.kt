/*
 * Reads and writes MyobSubscribePriceRequest by hand as ten optional, nullable string elements,
 * indexed 0 to 9 in constructor order. The descriptor, childSerializers, serialize and deserialize
 * all depend on that shared index order, so adding, removing or reordering a field means changing
 * all of them together. serialize writes each field at its own index. deserialize fills local
 * variables in whatever order the input gives the keys and builds the object once the decoder
 * signals the end. No field is required, so a missing key leaves its field null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sellania

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MyobSubscribePriceRequestSerializer : GeneratedSerializer<MyobSubscribePriceRequest> {
    /**
     * The serial name is the string given here, not one derived from the Kotlin package, and 10 is
     * the element count that the ten addElement calls below must fill.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.myob.request.MyobSubscribePriceRequest", this, 10).apply {
        // true marks each element optional, so deserialize never raises a missing-field error, and
        // an empty object decodes to all nulls.
        addElement("identifier", true)
        addElement("validity", true)
        addElement("social", true)
        addElement("data", true)
        addElement("onnet", true)
        addElement("offnet", true)
        addElement("sms", true)
        addElement("offerName", true)
        addElement("balance", true)
        addElement("id", true)
    }

    /**
     * There is one serializer per element, in index order, and all are nullable strings to match
     * the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    // Null values are written only when the format asks for default values
    override fun serialize(encoder: Encoder, value: MyobSubscribePriceRequest) = encoder.encodeStructure(descriptor) {
        // Example: if only identifier and id are set and the format does not encode defaults, only
        // indices 0 and 9 pass these checks, so two keys are written.
        if (shouldEncodeElementDefault(descriptor, 0) || value.identifier != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.identifier)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.validity != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.validity)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.social != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.social)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.data != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.data)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.onnet != null) {
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.onnet)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.offnet != null) {
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.offnet)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.sms != null) {
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.sms)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.offerName != null) {
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.offerName)
        }
        if (shouldEncodeElementDefault(descriptor, 8) || value.balance != null) {
            encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.balance)
        }
        if (shouldEncodeElementDefault(descriptor, 9) || value.id != null) {
            encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.id)
        }
    }

    override fun deserialize(decoder: Decoder): MyobSubscribePriceRequest = decoder.decodeStructure(descriptor) {
        // Every local starts as null, so an element the input leaves out keeps null in the result,
        // in line with the optional flags.
        var identifier: String? = null
        var validity: String? = null
        var social: String? = null
        var data: String? = null
        var onnet: String? = null
        var offnet: String? = null
        var sms: String? = null
        var offerName: String? = null
        var balance: String? = null
        var id: String? = null
        var bitMask0 = 0

        // decodeElementIndex returns -1 once the structure ends. Otherwise it returns the
        // descriptor index of the next key in input order, and any index outside 0 to 9 throws
        // UnknownFieldException.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The current value is passed in as the previous value, so a repeated key in
                    // the input replaces the earlier string.
                    identifier = decodeNullableSerializableElement(descriptor, 0, String.serializer(), identifier)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    validity = decodeNullableSerializableElement(descriptor, 1, String.serializer(), validity)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    social = decodeNullableSerializableElement(descriptor, 2, String.serializer(), social)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    data = decodeNullableSerializableElement(descriptor, 3, String.serializer(), data)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    onnet = decodeNullableSerializableElement(descriptor, 4, String.serializer(), onnet)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    offnet = decodeNullableSerializableElement(descriptor, 5, String.serializer(), offnet)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    sms = decodeNullableSerializableElement(descriptor, 6, String.serializer(), sms)
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    offerName = decodeNullableSerializableElement(descriptor, 7, String.serializer(), offerName)
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    balance = decodeNullableSerializableElement(descriptor, 8, String.serializer(), balance)
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                9 -> {
                    id = decodeNullableSerializableElement(descriptor, 9, String.serializer(), id)
                    bitMask0 = bitMask0 or (1 shl 9)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The arguments are positional, so their order must match the constructor's parameter
        // order as well as the element indices.
        MyobSubscribePriceRequest(
            identifier,
            validity,
            social,
            data,
            onnet,
            offnet,
            sms,
            offerName,
            balance,
            id,
        )
    }
}
