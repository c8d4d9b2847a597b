/*
 * Converts AddSchedulePaymentRequest to and from a structured encoding keyed by 32 named elements.
 * The descriptor fixes each element's index and wire name, and serialize writes the properties at
 * those indices. Deserialize reads keys in any order into locals while building a bit mask of
 * which indices appeared. After the input structure is closed, the locals and the mask go to the
 * request's mask-checking constructor, which deals with absent keys. The descriptor order, the
 * serialize indices, the deserialize branches and the constructor argument order must all stay
 * aligned, since a shift in one breaks round-tripping.
 */
package schedulepayment

import kotlinx.serialization.KSerializer
import serialization.ext.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import wo.GeneratedSerializer
import wo.b1_2
import wo.PluginGeneratedSerialDescriptor
import wo.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import app.serial.UnknownFieldException

/**
 * A stateless singleton: the descriptor is built once when the object initialises and is shared by
 * every call.
 */
object AddSchedulePaymentRequestSerializer : GeneratedSerializer<AddSchedulePaymentRequest> {
    /**
     * The serial name is the full qualified string given here and the element count is 32. The
     * addElement calls below assign indices 0 to 31 in the order they appear, so reordering them
     * changes which index each name maps to.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.schedulepayment.request.AddSchedulePaymentRequest", this, 32).apply {
        // Every element is added with false, matching the constructor's requirement that all 32
        // keys be present on decode.
        addElement("savedCardId", false)
        addElement("schedulerType", false)
        addElement("nextExecutionDelay", false)
        addElement("scheduleExpiryDate", false)
        // Index 4 goes on the wire as schedulerAmount while the property is named scheduleAmount.
        // It is a separate key from schedularAmount at index 24, and both names must stay as they
        // are for the encoded form to remain the same.
        addElement("schedulerAmount", false)
        addElement("productNo", false)
        addElement("walletType", false)
        addElement("ecareNameEn", false)
        addElement("ecareNameUr", false)
        addElement("payCellNo", false)
        addElement("operationType", false)
        addElement("subtype", false)
        addElement("vasId", false)
        addElement("rechargeType", false)
        addElement("product", false)
        addElement("amount", false)
        addElement("totalAmount", false)
        addElement("walletMsisdn", false)
        addElement("walletOtp", false)
        addElement("ptclPaymentType", false)
        addElement("ptclNo", false)
        addElement("ptclAccountId", false)
        addElement("ptclInvoice", false)
        addElement("token", false)
        addElement("schedularAmount", false)
        addElement("msisdn", false)
        addElement("scheduleName", false)
        addElement("savedWalletId", false)
        addElement("executionDate", false)
        addElement("frequency", false)
        addElement("expiryDate", false)
        addElement("termsCond", false)
    }
    /**
     * Returns one nullable string serializer per element, in the same index order as the
     * descriptor, so a format that looks up element serializers by index finds a string type for
     * each of the 32 slots.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b
    /**
     * Writes all 32 properties in index order between beginStructure and endStructure. Each one is
     * handed over even when null, and whether a null ends up in the output is left to the encoder.
     */
    override fun serialize(encoder: Encoder, value: AddSchedulePaymentRequest) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        // Indices here must match the descriptor's addElement order. Pairing StringSerializer with
        // the nullable encode call is what lets a null property be written.
        structuredEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.savedCardId)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.schedulerType)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.nextExecutionDelay)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.scheduleExpiryDate)
        // The scheduleAmount property is written under index 4, so it appears under the
        // descriptor's name schedulerAmount.
        structuredEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.scheduleAmount)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.productNo)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.walletType)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.ecareNameEn)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.ecareNameUr)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.payCellNo)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.operationType)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.subtype)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.vasId)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.rechargeType)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.product)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.amount)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.totalAmount)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.walletMsisdn)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.walletOtp)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.ptclPaymentType)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.ptclNo)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.ptclAccountId)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.ptclInvoice)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.token)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.schedularAmount)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.msisdn)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.scheduleName)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.savedWalletId)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 28, StringSerializer, value.executionDate)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.frequency)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 30, StringSerializer, value.expiryDate)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 31, StringSerializer, value.termsCond)
        // endStructure closes what beginStructure opened; a return before it would leave the
        // structure open.
        structuredEncoder.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder yields them, storing each into its own local
     * and or-ing its bit into i. It stops when the decoder returns -1, the end-of-structure index
     * in kotlinx.serialization.
     */
    override fun deserialize(decoder: Decoder): AddSchedulePaymentRequest {
        // Locals start as null, so a key that never arrives leaves its value null and its bit
        // clear. The order of these declarations has no effect; only the argument order at the
        // constructor call matters.
        var schedularAmount: String? = null
        var frequency: String? = null
        var executionDate: String? = null
        var savedWalletId: String? = null
        var scheduleName: String? = null
        var msisdn: String? = null
        var termsCond: String? = null
        var expiryDate: String? = null
        var token: String? = null
        var schedulerType: String? = null
        var nextExecutionDelay: String? = null
        var walletType: String? = null
        var savedCardId: String? = null
        var scheduleExpiryDate: String? = null
        var productNo: String? = null
        // This local holds index 4 and is passed in the scheduleAmount position of the
        // constructor.
        var schedulerAmount: String? = null
        var ptclPaymentType: String? = null
        var operationType: String? = null
        var ecareNameEn: String? = null
        var walletMsisdn: String? = null
        var walletOtp: String? = null
        var vasId: String? = null
        var rechargeType: String? = null
        var product: String? = null
        var ecareNameUr: String? = null
        var subtype: String? = null
        var payCellNo: String? = null
        var totalAmount: String? = null
        var amount: String? = null
        var ptclInvoice: String? = null
        var ptclNo: String? = null
        var ptclAccountId: String? = null

        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // i is the seen mask, where bit n set means index n was read. For example, reading only
        // savedCardId, nextExecutionDelay and productNo gives 1 or 4 or 32 = 37.
        var i = 0
        // The loop continues while isEnd is true. Only the -1 branch sets it false, and the else
        // branch leaves by throwing.
        var isEnd = true
        while (isEnd) {
            // Any index other than -1 and 0 to 31 falls to the else branch and throws
            // UnknownFieldException carrying that index, which stops decoding before a request is
            // built.
            when (val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)) {

                -1 -> {
                    isEnd = false
                }

                0 -> {
                    // The current value is passed as the previous value and the result replaces
                    // it. A key repeated in the input is read again, and or-ing the same bit
                    // leaves i unchanged.
                    savedCardId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, savedCardId)
                    // The bit is set after decoding whatever the value is, so an explicit null
                    // still counts as present.
                    i = i or 1
                }

                1 -> {
                    schedulerType = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, schedulerType)
                    i = i or 2
                }

                2 -> {
                    nextExecutionDelay = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, nextExecutionDelay)
                    i = i or 4
                }

                3 -> {
                    scheduleExpiryDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, scheduleExpiryDate)
                    i = i or 8
                }

                4 -> {
                    schedulerAmount = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, schedulerAmount)
                    // Powers of two continue one per index, with 16 for index 4 being 1 shl 4, so
                    // bit n always matches element n.
                    i = i or 16
                }

                5 -> {
                    productNo = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, productNo)
                    i = i or 32
                }

                6 -> {
                    walletType = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, walletType)
                    i = i or 64
                }

                7 -> {
                    ecareNameEn = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, ecareNameEn)
                    i = i or 128
                }

                8 -> {
                    ecareNameUr = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, ecareNameUr)
                    i = i or 256
                }

                9 -> {
                    payCellNo = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, payCellNo)
                    i = i or 512
                }

                10 -> {
                    operationType = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, operationType)
                    i = i or 1024
                }

                11 -> {
                    subtype = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, subtype)
                    i = i or 2048
                }

                12 -> {
                    vasId = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer, vasId)
                    i = i or 4096
                }

                13 -> {
                    rechargeType = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer, rechargeType)
                    i = i or 8192
                }

                14 -> {
                    product = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer, product)
                    i = i or 16384
                }

                15 -> {
                    amount = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, StringSerializer, amount)
                    i = i or 32768
                }

                16 -> {
                    totalAmount = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer, totalAmount)
                    i = i or 65536
                }

                17 -> {
                    walletMsisdn = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, walletMsisdn)
                    i = i or 131072
                }

                18 -> {
                    walletOtp = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer, walletOtp)
                    i = i or 262144
                }

                19 -> {
                    ptclPaymentType = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, ptclPaymentType)
                    i = i or 524288
                }

                20 -> {
                    ptclNo = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, StringSerializer, ptclNo)
                    i = i or 1048576
                }

                21 -> {
                    ptclAccountId = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, ptclAccountId)
                    i = i or 2097152
                }

                22 -> {
                    ptclInvoice = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, StringSerializer, ptclInvoice)
                    i = i or 4194304
                }

                23 -> {
                    token = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, token)
                    i = i or 8388608
                }

                24 -> {
                    schedularAmount = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, StringSerializer, schedularAmount)
                    i = i or 16777216
                }

                25 -> {
                    msisdn = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, StringSerializer, msisdn)
                    i = i or 33554432
                }

                26 -> {
                    scheduleName = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, StringSerializer, scheduleName)
                    i = i or 67108864
                }

                27 -> {
                    savedWalletId = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, StringSerializer, savedWalletId)
                    i = i or 134217728
                }

                28 -> {
                    executionDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, StringSerializer, executionDate)
                    i = i or 268435456
                }

                29 -> {
                    frequency = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, StringSerializer, frequency)
                    i = i or 536870912
                }

                30 -> {
                    expiryDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, StringSerializer, expiryDate)
                    i = i or 1073741824
                }

                31 -> {
                    termsCond = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, StringSerializer, termsCond)
                    // Bit 31 is the sign bit, so Int.MIN_VALUE sets it. Once all 32 bits are set,
                    // i equals -1, the value the constructor compares against; with every key but
                    // termsCond, i stays at 2147483647.
                    i = i or Int.MIN_VALUE
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is closed before the request is built, so the constructor's missing-key
        // check runs only after the whole object has been read.
        compositeDecoder.endStructure(descriptor)
        // Arguments follow the constructor's parameter order rather than the declaration order of
        // the locals. schedulerAmount fills the scheduleAmount slot, and i is passed as seen0.
        return AddSchedulePaymentRequest(i, savedCardId, schedulerType, nextExecutionDelay, scheduleExpiryDate, schedulerAmount, productNo, walletType, ecareNameEn, ecareNameUr, payCellNo, operationType, subtype, vasId, rechargeType, product, amount, totalAmount, walletMsisdn, walletOtp, ptclPaymentType, ptclNo, ptclAccountId, ptclInvoice, token, schedularAmount, msisdn, scheduleName, savedWalletId, executionDate, frequency, expiryDate, termsCond)
    }
}
