/*
 * Converts TransactionHistoryItemResponse to and from a nineteen-element structure in which every
 * element but one is a nullable string. The descriptor built in init names the keys and fixes
 * their indices 0 to 18; serialize writes all of them in index order, and deserialize reads them
 * in any order, sets one bit per index in an Int mask and fails unless all nineteen keys were
 * present. Index 13, attributesList, differs: its serializer comes from
 * TransactionHistoryItemResponse.childSerializers and its decoded value is cast to List<String>?.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package payment.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * @see TransactionHistoryItemResponse
 */
@OptIn(InternalSerializationApi::class)
object TransactionHistoryItemResponseSerializer : GeneratedSerializer<TransactionHistoryItemResponse>{
    /**
     * Assigned at the end of init, once all nineteen elements have been added.
     */
    override val descriptor: SerialDescriptor
    init {
        // The count 19 must match the addElement calls below; it also sets how many bits the
        // required-field mask checks.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.payment.response.TransactionHistoryItemResponse",
            this,
            19
        )
        // Each addElement call takes the next index, starting at 0, so reordering these calls
        // changes which property every index in serialize and deserialize refers to.
        pluginGeneratedSerialDescriptor.addElement(
            "transactionType",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "refNo",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "msisdn",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "cardType",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "cardNo",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "amount",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "date",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "packageName",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "balanceType",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "category",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "transactionMode",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "offerId",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "time",
            false
        )
        // attributesList becomes index 13, the only element whose serializer is not
        // StringSerializer.
        pluginGeneratedSerialDescriptor.addElement(
            "attributesList",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "sortId",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "dmoMainOfferPrice",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "productType",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "txnStatus",
            false
        )
        // txnStatusLabel is index 18, the highest, so its bit 262144 is the top bit of the mask.
        pluginGeneratedSerialDescriptor.addElement(
            "txnStatusLabel",
            false
        )

        // From here on the descriptor holds 19 elements and is used unchanged by every method
        // below.
        this.descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Writes each property under its index, passing null values through the nullable element
     * encoder.
     */
    override fun serialize(encoder: Encoder, value: TransactionHistoryItemResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Only slot 13 of this table is read; the !! throws if that slot is null.
        val childSerializers = TransactionHistoryItemResponse.childSerializers

        // Indices passed here must match the addElement order above, or values would land under
        // the wrong key.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.transactionType)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.refNo)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.msisdn)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.cardType)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.cardNo)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.amount)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.date)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.packageName)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.balanceType)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.category)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.transactionMode)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.offerId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.time)
        // Reading value builds or fetches the serializer for attributesList; it is cast to
        // KSerializer<Any> so it accepts the property value.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 13, childSerializers[13]!!.value as KSerializer<Any>, value.attributesList)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.sortId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.dmoMainOfferPrice)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.productType)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.txnStatus)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.txnStatusLabel)

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns the default, as the response class declares no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>>{
        return super.typeParametersSerializers()
    }

    /**
     * Loops over decodeElementIndex until it returns -1, storing each value in a local and setting
     * bit 1 shl index in bitMask0.
     */
    override fun deserialize(decoder: Decoder): TransactionHistoryItemResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = TransactionHistoryItemResponse.childSerializers

        // flag ends the loop when decodeElementIndex signals the end of the structure.
        var flag = true
        var index: Int
        // Nineteen bits are used, from 1 for index 0 to 262144 for index 18, so an Int holds them
        // all.
        var bitMask0 = 0
        // Locals are declared in a different order from the indices; the when branches match them
        // by name, so only each branch's number and bit must agree with the descriptor.
        var transactionType: String? = null
        var attributesList: List<String>? = null
        var refNo: String? = null
        var msisdn: String? = null
        var cardType: String? = null
        var cardNo: String? = null
        var amount: String? = null
        var date: String? = null
        var packageName: String? = null
        var balanceType: String? = null
        var category: String? = null
        var transactionMode: String? = null
        var offerId: String? = null
        var time: String? = null
        var sortId: String? = null
        var dmoMainOfferPrice: String? = null
        var productType: String? = null
        var txnStatus: String? = null
        var txnStatusLabel: String? = null

        while (flag) {
            // The decoder reports keys in input order, not index order, which is why a per-index
            // mask is kept rather than a counter.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    // -1 is the decoder's signal that no elements remain.
                    flag = false
                }
                0 -> {
                    // Each branch decodes with the index it was chosen by; if a key repeats, the
                    // later value replaces the earlier one.
                    transactionType = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, transactionType)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    refNo = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, refNo)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    msisdn = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, msisdn)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    cardType = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, cardType)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    cardNo = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, cardNo)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    amount = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, amount)
                    // Bit values follow 1 shl index: index 5 gives 32.
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    date = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, date)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    packageName = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, packageName)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    balanceType = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, balanceType)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    category = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, category)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    transactionMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, transactionMode)
                    bitMask0 = bitMask0 or 1024
                }
                11 -> {
                    offerId = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, offerId)
                    bitMask0 = bitMask0 or 2048
                }
                12 -> {
                    time = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer, time)
                    bitMask0 = bitMask0 or 4096
                }
                13 -> {
                    // The value comes back typed as Any and is cast to List<String>?, so the
                    // serializer in slot 13 must produce that type.
                    attributesList = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, childSerializers[13]!!.value as KSerializer<Any>, attributesList) as List<String>?
                    bitMask0 = bitMask0 or 8192
                }
                14 -> {
                    sortId = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer, sortId)
                    bitMask0 = bitMask0 or 16384
                }
                15 -> {
                    dmoMainOfferPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, StringSerializer, dmoMainOfferPrice)
                    bitMask0 = bitMask0 or 32768
                }
                16 -> {
                    productType = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer, productType)
                    bitMask0 = bitMask0 or 65536
                }
                17 -> {
                    txnStatus = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, txnStatus)
                    bitMask0 = bitMask0 or 131072
                }
                18 -> {
                    txnStatusLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer, txnStatusLabel)
                    // Setting bit 262144 completes the mask 524287 only when the other eighteen
                    // bits were already set.
                    bitMask0 = bitMask0 or 262144
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the presence check, so a missing key is reported only
        // after the whole object is read.
        compositeDecoder.endStructure(descriptor)

        // Every element is required; fail when the input lacked any of them.
        if ((bitMask0 and 524287) != 524287) {
            // Example: input without the time key (index 12, bit 4096) leaves bitMask0 = 524287 −
            // 4096 = 520191, which differs from 524287 = 2^19 − 1, so the exception names time.
            throwMissingFieldException(bitMask0, 524287, descriptor)
        }

        // Arguments are passed by position in index order, with attributesList fourteenth, so they
        // must follow the constructor's parameter order.
        return TransactionHistoryItemResponse(
            transactionType,
            refNo,
            msisdn,
            cardType,
            cardNo,
            amount,
            date,
            packageName,
            balanceType,
            category,
            transactionMode,
            offerId,
            time,
            attributesList,
            sortId,
            dmoMainOfferPrice,
            productType,
            txnStatus,
            txnStatusLabel
        )
    }

    /**
     * Serializers in descriptor index order, each made nullable; slot 13 is the attributesList
     * serializer from the companion table and the other eighteen are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>>{
        val childSerializers = TransactionHistoryItemResponse.childSerializers
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (childSerializers[13]!!.value as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
