/*
 * Converts FrequentTransitionItemResponse to and from any kotlinx.serialization format by element
 * index. The descriptor built in init lists the eight fields in a fixed order. That order ties
 * together the element indices in deserialize and serialize, the bit values of the mask and the
 * companion slot used for attributesList. Decoding collects the values and a bit mask, then hands
 * both to the response's mask-checking constructor; encoding writes each property under its index.
 */
package app.dto.transition

import app.serial.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import generated.GeneratedSerializer
import generated.GeneratedSerializers
import generated.PluginGeneratedSerialDescriptor
import generated.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.ext.nullable

object FrequentTransitionItemSerializer : GeneratedSerializer<FrequentTransitionItemResponse> {
    private const val serialId = "work.space.superapp.data.remote.dto.dashboard.response.frequenttransition.FrequentTransitionItemResponse"
    override val descriptor: SerialDescriptor

    init {
        // The element count 8 must match the addElement calls below, and each element is added
        // with false for optional, so every field counts as required.
        val descriptor = PluginGeneratedSerialDescriptor(serialId, this, 8)
        descriptor.addElement("amount", false)
        descriptor.addElement("txnType", false)
        descriptor.addElement("msisdn", false)
        descriptor.addElement("orderId", false)
        descriptor.addElement("category", false)
        descriptor.addElement("transactionMode", false)
        descriptor.addElement("offerId", false)
        descriptor.addElement("attributesList", false)

        // Assigned once here, and the other methods read descriptor, so it is set before any of
        // them can run.
        this.descriptor = descriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 7 of the response companion resolves the list serializer on first use, and the cast
        // is unchecked, hence the suppression. Each entry is wrapped nullable so that explicit
        // nulls are accepted.
        val serialObj = FrequentTransitionItemResponse
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (serialObj.childSerializers[7]!!.value as KSerializer<List<String?>>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FrequentTransitionItemResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serialObj = FrequentTransitionItemResponse
        var amount: String? = null
        var txnType: String? = null
        var msisdn: String? = null
        var orderId: String? = null
        var category: String? = null
        var transactionMode: String? = null
        var offerId: String? = null
        var attributesList: List<String?>? = null
        // bitMask gains 1 shl index for each element read. endReached stays true while elements
        // remain and turns false when decodeElementIndex returns -1 at the end of the structure.
        var bitMask = 0
        var endReached = true
        while (endReached) {
            // Any index outside 0..7 throws UnknownFieldException.
            when (val elm = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    endReached = false
                }

                0 -> {
                    // The current value is passed as the previous one, so a repeated key replaces
                    // it; the bit is set either way.
                    amount = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        amount
                    )
                    bitMask = bitMask or 1
                }

                1 -> {
                    txnType = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        txnType
                    )
                    bitMask = bitMask or 2
                }

                2 -> {
                    msisdn = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        msisdn
                    )
                    bitMask = bitMask or 4
                }

                3 -> {
                    orderId = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        orderId
                    )
                    bitMask = bitMask or 8
                }

                4 -> {
                    category = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        category
                    )
                    bitMask = bitMask or 16
                }

                5 -> {
                    transactionMode = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        transactionMode
                    )
                    bitMask = bitMask or 32
                }

                6 -> {
                    offerId = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        offerId
                    )
                    bitMask = bitMask or 64
                }

                7 -> {
                    // Uses the same lazily built list serializer as childSerializers, so list
                    // items may be null.
                    attributesList = composite.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        serialObj.childSerializers[7]!!.value as KSerializer<List<String?>>,
                        attributesList
                    )
                    bitMask = bitMask or 128
                }

                else -> throw UnknownFieldException(elm)
            }
        }
        // endStructure runs only after the loop ends normally; a thrown exception skips it.
        composite.endStructure(descriptor)
        // Missing fields are checked in this constructor, not in the loop. For example, if only
        // amount and txnType arrive, bitMask is 3 and the constructor reports the other six
        // fields.
        return FrequentTransitionItemResponse(
            bitMask,
            amount,
            txnType,
            msisdn,
            orderId,
            category,
            transactionMode,
            offerId,
            attributesList
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FrequentTransitionItemResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val serialObj = FrequentTransitionItemResponse
        // Every element is written in index order, null values included, and the indices must
        // match the descriptor.
        composite.encodeNullableSerializableElement(
            descriptor, 0, StringSerializer, value.amount
        )
        composite.encodeNullableSerializableElement(
            descriptor, 1, StringSerializer, value.txnType
        )
        composite.encodeNullableSerializableElement(
            descriptor, 2, StringSerializer, value.msisdn
        )
        composite.encodeNullableSerializableElement(
            descriptor, 3, StringSerializer, value.orderId
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            4,
            StringSerializer,
            value.category
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            5,
            StringSerializer,
            value.transactionMode
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            6,
            StringSerializer,
            value.offerId
        )
        // Shares the list serializer from the response companion with deserialize.
        composite.encodeNullableSerializableElement(
            descriptor,
            7,
            serialObj.childSerializers[7]!!.value as KSerializer<List<String?>>,
            value.attributesList
        )
        composite.endStructure(descriptor)
    }

    /**
     * The response class has no type parameters, so this returns the shared value from
     * GeneratedSerializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return GeneratedSerializers.typeParametersSerializers
    }

}
