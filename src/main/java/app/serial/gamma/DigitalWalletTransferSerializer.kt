/*
 * Converts DigitalWalletTransfer to and from any kotlinx.serialization format by hand, as 27
 * optional nullable elements: 26 strings and one Boolean. The descriptor fixes each element's name
 * and index. serialize writes values in index order and skips those equal to the class defaults
 * unless the format asks for defaults. deserialize accepts elements in any order, marks each index
 * it sees in an Int bitmask, then builds the object and fills unmarked properties with defaults.
 * The descriptor, childSerializers, the serialize blocks, the decode branches and the mask bits
 * all share one index order, so a field must be added or moved in every one of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serial.gamma

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Implementing GeneratedSerializer needs this opt-in; that interface adds childSerializers and
 * typeParametersSerializers to the usual KSerializer members.
 */
@OptIn(InternalSerializationApi::class)
object DigitalWalletTransferSerializer : GeneratedSerializer<DigitalWalletTransfer> {
    /**
     * The order of the element calls defines the indices 0 to 26 that every method below uses. The
     * serial name is this fixed string rather than one derived from the Kotlin class, so anything
     * that reads the descriptor's serial name sees this value.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "work.space.superapp.data.remote.dto.payment.digitalwallet.response.DigitalWalletTransfer",
    ) {
        // isOptional lets every element be absent from the input, so no key is required and
        // decoding never fails on a missing one. The nullable descriptors let a key that is
        // present carry null.
        element("walletType", String.serializer().nullable.descriptor, isOptional = true)
        element("ecareNameEn", String.serializer().nullable.descriptor, isOptional = true)
        element("ecareNameUr", String.serializer().nullable.descriptor, isOptional = true)
        element("payCellNo", String.serializer().nullable.descriptor, isOptional = true)
        element("operationType", String.serializer().nullable.descriptor, isOptional = true)
        element("subtype", String.serializer().nullable.descriptor, isOptional = true)
        element("vasId", String.serializer().nullable.descriptor, isOptional = true)
        element("rechargeType", String.serializer().nullable.descriptor, isOptional = true)
        element("product", String.serializer().nullable.descriptor, isOptional = true)
        element("amount", String.serializer().nullable.descriptor, isOptional = true)
        element("totalAmount", String.serializer().nullable.descriptor, isOptional = true)
        element("walletMsisdn", String.serializer().nullable.descriptor, isOptional = true)
        element("walletOtp", String.serializer().nullable.descriptor, isOptional = true)
        element("ptclPaymentType", String.serializer().nullable.descriptor, isOptional = true)
        element("ptclNo", String.serializer().nullable.descriptor, isOptional = true)
        element("ptclAccountId", String.serializer().nullable.descriptor, isOptional = true)
        element("ptclInvoice", String.serializer().nullable.descriptor, isOptional = true)
        // The wire name useCase differs in case from the property usecase; only this string
        // decides which key the format reads and writes.
        element("useCase", String.serializer().nullable.descriptor, isOptional = true)
        element("networkType", String.serializer().nullable.descriptor, isOptional = true)
        element("subscriberType", String.serializer().nullable.descriptor, isOptional = true)
        element("token", String.serializer().nullable.descriptor, isOptional = true)
        element("evcCode", String.serializer().nullable.descriptor, isOptional = true)
        element("discountedUSSDCode", String.serializer().nullable.descriptor, isOptional = true)
        element("discountedEvcCode", String.serializer().nullable.descriptor, isOptional = true)
        element("category", String.serializer().nullable.descriptor, isOptional = true)
        element("ixroRixOffer", String.serializer().nullable.descriptor, isOptional = true)
        // Index 26 is the only non-string element, and its default is false rather than the empty
        // string.
        element("isAddNewWalletFlowFromPayment", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Writes an element only when its value differs from the class default, or when the encoder's
     * shouldEncodeElementDefault asks for defaults, as Json does with encodeDefaults enabled. Null
     * counts as a real value here. For walletType, "" is skipped, "abc" is written, and null
     * passes the != "" test, so it is written as an explicit null element.
     */
    override fun serialize(
        encoder: Encoder,
        value: DigitalWalletTransfer,
    ) {
        // beginStructure opens the object for this descriptor. Every element write must go through
        // compositeOutput, and the structure is closed with endStructure after the last element.
        val compositeOutput =
            encoder.beginStructure(descriptor)
        // Each property is read once into a local, and the checks and writes below use only these
        // locals.
        val walletType = value.walletType
        val ecareNameEn = value.ecareNameEn
        val ecareNameUr = value.ecareNameUr
        val payCellNo = value.payCellNo
        val operationType = value.operationType
        val subtype = value.subtype
        val vasId = value.vasId
        val rechargeType = value.rechargeType
        val product = value.product
        val amount = value.amount
        val totalAmount = value.totalAmount
        val walletMsisdn = value.walletMsisdn
        val walletOtp = value.walletOtp
        val ptclPaymentType = value.ptclPaymentType
        val ptclNo = value.ptclNo
        val ptclAccountId = value.ptclAccountId
        val ptclInvoice = value.ptclInvoice
        // The property is spelled usecase, while this local and the wire name use useCase.
        val useCase = value.usecase
        val networkType = value.networkType
        val subscriberType = value.subscriberType
        val token = value.token
        val evcCode = value.evcCode
        val discountedUSSDCode = value.discountedUSSDCode
        val discountedEvcCode = value.discountedEvcCode
        val category = value.category
        val ixroRixOffer = value.ixroRixOffer
        val isAddNewWalletFlowFromPayment = value.isAddNewWalletFlowFromPayment
        // The index passed here and in the write below must be walletType's position in the
        // descriptor. Each block that follows repeats this test with the next index, so a block
        // placed at the wrong index writes a value under another element's name.
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                0,
            ) || walletType != ""
        ) {
            // The nullable variant is needed because the value may be null. It writes a null
            // marker itself and only calls String.serializer() for a non-null value.
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), walletType)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                1,
            ) || ecareNameEn != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), ecareNameEn)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                2,
            ) || ecareNameUr != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), ecareNameUr)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                3,
            ) || payCellNo != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), payCellNo)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                4,
            ) || operationType != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), operationType)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                5,
            ) || subtype != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), subtype)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                6,
            ) || vasId != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 6, String.serializer(), vasId)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                7,
            ) || rechargeType != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 7, String.serializer(), rechargeType)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                8,
            ) || product != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 8, String.serializer(), product)
        }
        // The default test is a plain string comparison, so an amount of "0" is not the default
        // and is always written, while only the exact empty string can be skipped.
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                9,
            ) || amount != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 9, String.serializer(), amount)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                10,
            ) || totalAmount != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 10, String.serializer(), totalAmount)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                11,
            ) || walletMsisdn != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 11, String.serializer(), walletMsisdn)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                12,
            ) || walletOtp != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 12, String.serializer(), walletOtp)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                13,
            ) || ptclPaymentType != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 13, String.serializer(), ptclPaymentType)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                14,
            ) || ptclNo != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 14, String.serializer(), ptclNo)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                15,
            ) || ptclAccountId != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 15, String.serializer(), ptclAccountId)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                16,
            ) || ptclInvoice != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 16, String.serializer(), ptclInvoice)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                17,
            ) || useCase != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 17, String.serializer(), useCase)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                18,
            ) || networkType != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 18, String.serializer(), networkType)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                19,
            ) || subscriberType != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 19, String.serializer(), subscriberType)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                20,
            ) || token != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 20, String.serializer(), token)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                21,
            ) || evcCode != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 21, String.serializer(), evcCode)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                22,
            ) || discountedUSSDCode != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 22, String.serializer(), discountedUSSDCode)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                23,
            ) || discountedEvcCode != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 23, String.serializer(), discountedEvcCode)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                24,
            ) || category != ""
        ) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 24, String.serializer(), category)
        }
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                25,
            ) || ixroRixOffer != ""
        ) {
            // ixroRixOffer at index 25 is the last string element; the Boolean flag follows at 26.
            compositeOutput.encodeNullableSerializableElement(descriptor, 25, String.serializer(), ixroRixOffer)
        }
        // For the flag, both true and null differ from false and are written; only false is
        // skipped when defaults are not forced.
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                26,
            ) || isAddNewWalletFlowFromPayment != false
        ) {
            // Uses Boolean.serializer(), which matches the Boolean descriptor declared at index
            // 26; a string serializer here would disagree with the descriptor.
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                26,
                Boolean.serializer(),
                isAddNewWalletFlowFromPayment,
            )
        }
        // Closes the object after the last element; for Json this writes the closing brace, so it
        // must come after every element write.
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Returns the element serializers in descriptor index order: 26 nullable string serializers,
     * then the nullable Boolean one. Library code that walks elements by index pairs this array
     * with the descriptor, so its order and length must match it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer instance is shared, and each .nullable call wraps it for an
        // element that may hold null.
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer().nullable,
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them, then builds the object once at
     * the end, because the constructor needs every value at the same time.
     */
    override fun deserialize(decoder: Decoder): DigitalWalletTransfer {
        // The local shadows the property with the same object, so every call below passes one
        // descriptor.
        val descriptor = descriptor
        // Opens the structure; the loop must run until the decoder reports the end before
        // endStructure is called.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Every value local starts at null. Null alone cannot tell a missing key from an explicit
        // null, so the presence mask key is kept beside these locals.
        var walletType: String? = null
        var ecareNameEn: String? = null
        var ecareNameUr: String? = null
        var payCellNo: String? = null
        var operationType: String? = null
        var subtype: String? = null
        var vasId: String? = null
        var rechargeType: String? = null
        var product: String? = null
        var amount: String? = null
        var totalAmount: String? = null
        var walletMsisdn: String? = null
        var walletOtp: String? = null
        var ptclPaymentType: String? = null
        var ptclNo: String? = null
        var ptclAccountId: String? = null
        var ptclInvoice: String? = null
        var useCase: String? = null
        var networkType: String? = null
        var subscriberType: String? = null
        var token: String? = null
        var evcCode: String? = null
        var discountedUSSDCode: String? = null
        var discountedEvcCode: String? = null
        var category: String? = null
        var ixroRixOffer: String? = null
        var isAddNewWalletFlowFromPayment: Boolean? = null
        // One bit per element index that was present in the input
        var key = 0
        var decoding = true
        // The loop ends only through the -1 branch; any other unexpected index throws instead of
        // ending.
        while (decoding) {
            // decodeElementIndex returns the descriptor index of the next element in the input, or
            // a negative marker. -1 is DECODE_DONE. Any other value outside 0 to 26, such as -3
            // for an unknown name, reaches the else branch and throws UnknownFieldException.
            val type = compositeDecoder.decodeElementIndex(descriptor)
            when (type) {
                -1 -> {
                    // Setting the flag lets the current when branch finish, and the while test
                    // then stops the loop.
                    decoding = false
                }
                0 -> {
                    // The current value is passed as previousValue. String and Boolean serializers
                    // do not merge with it, so if a key occurs twice, the later value replaces the
                    // earlier one.
                    walletType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        walletType,
                    )
                    // The bit for index i is 1 shl i: index 0 sets 1, index 9 (amount) sets 512,
                    // and index 26 sets 67108864. An Int has 32 bits, so one mask can cover
                    // indices up to 31.
                    key = key or 1
                }
                1 -> {
                    ecareNameEn = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        ecareNameEn,
                    )
                    key = key or 2
                }
                2 -> {
                    ecareNameUr = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        ecareNameUr,
                    )
                    key = key or 4
                }
                3 -> {
                    payCellNo = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        payCellNo,
                    )
                    key = key or 8
                }
                4 -> {
                    operationType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        operationType,
                    )
                    key = key or 16
                }
                5 -> {
                    subtype = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        subtype,
                    )
                    key = key or 32
                }
                6 -> {
                    vasId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        vasId,
                    )
                    key = key or 64
                }
                7 -> {
                    rechargeType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        rechargeType,
                    )
                    key = key or 128
                }
                8 -> {
                    product = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        product,
                    )
                    key = key or 256
                }
                9 -> {
                    amount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        amount,
                    )
                    key = key or 512
                }
                10 -> {
                    totalAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        totalAmount,
                    )
                    key = key or 1024
                }
                11 -> {
                    walletMsisdn = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        walletMsisdn,
                    )
                    key = key or 2048
                }
                12 -> {
                    walletOtp = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        walletOtp,
                    )
                    key = key or 4096
                }
                13 -> {
                    ptclPaymentType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        ptclPaymentType,
                    )
                    key = key or 8192
                }
                14 -> {
                    ptclNo = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        ptclNo,
                    )
                    key = key or 16384
                }
                15 -> {
                    ptclAccountId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        ptclAccountId,
                    )
                    key = key or 32768
                }
                16 -> {
                    ptclInvoice = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        ptclInvoice,
                    )
                    key = key or 65536
                }
                17 -> {
                    // Index 17 is stored in the local useCase and later passed to the constructor
                    // parameter usecase.
                    useCase = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        useCase,
                    )
                    key = key or 131072
                }
                18 -> {
                    networkType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        networkType,
                    )
                    key = key or 262144
                }
                19 -> {
                    subscriberType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        subscriberType,
                    )
                    key = key or 524288
                }
                20 -> {
                    token = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        token,
                    )
                    key = key or 1048576
                }
                21 -> {
                    evcCode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        evcCode,
                    )
                    key = key or 2097152
                }
                22 -> {
                    discountedUSSDCode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        discountedUSSDCode,
                    )
                    key = key or 4194304
                }
                23 -> {
                    discountedEvcCode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        discountedEvcCode,
                    )
                    key = key or 8388608
                }
                24 -> {
                    category = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        category,
                    )
                    key = key or 16777216
                }
                25 -> {
                    ixroRixOffer = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        String.serializer(),
                        ixroRixOffer,
                    )
                    key = key or 33554432
                }
                26 -> {
                    // An explicit null in the input still sets bit 26, so the flag ends up null
                    // rather than false.
                    isAddNewWalletFlowFromPayment = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        type,
                        Boolean.serializer(),
                        isAddNewWalletFlowFromPayment,
                    )
                    // 67108864 is 1 shl 26, the highest bit in use; an element added at index 27
                    // would take 134217728.
                    key = key or 67108864
                }
                else -> throw UnknownFieldException(type)
            }
        }
        // After the structure is closed, the constructor picks each value by its mask bit. For
        // input {"amount":null}, bit 512 is set, so amount becomes null, while walletType has bit
        // 1 clear and becomes "". For {}, every string becomes "" and the flag becomes false.
        compositeDecoder.endStructure(descriptor)
        // Elements absent from the input take their defaults
        return DigitalWalletTransfer(
            walletType = if ((key and 1) == 0) "" else walletType,
            ecareNameEn = if ((key and 2) == 0) "" else ecareNameEn,
            ecareNameUr = if ((key and 4) == 0) "" else ecareNameUr,
            payCellNo = if ((key and 8) == 0) "" else payCellNo,
            operationType = if ((key and 16) == 0) "" else operationType,
            subtype = if ((key and 32) == 0) "" else subtype,
            vasId = if ((key and 64) == 0) "" else vasId,
            rechargeType = if ((key and 128) == 0) "" else rechargeType,
            product = if ((key and 256) == 0) "" else product,
            amount = if ((key and 512) == 0) "" else amount,
            totalAmount = if ((key and 1024) == 0) "" else totalAmount,
            walletMsisdn = if ((key and 2048) == 0) "" else walletMsisdn,
            walletOtp = if ((key and 4096) == 0) "" else walletOtp,
            ptclPaymentType = if ((key and 8192) == 0) "" else ptclPaymentType,
            ptclNo = if ((key and 16384) == 0) "" else ptclNo,
            ptclAccountId = if ((key and 32768) == 0) "" else ptclAccountId,
            ptclInvoice = if ((key and 65536) == 0) "" else ptclInvoice,
            usecase = if ((key and 131072) == 0) "" else useCase,
            networkType = if ((key and 262144) == 0) "" else networkType,
            subscriberType = if ((key and 524288) == 0) "" else subscriberType,
            token = if ((key and 1048576) == 0) "" else token,
            evcCode = if ((key and 2097152) == 0) "" else evcCode,
            discountedUSSDCode = if ((key and 4194304) == 0) "" else discountedUSSDCode,
            discountedEvcCode = if ((key and 8388608) == 0) "" else discountedEvcCode,
            category = if ((key and 16777216) == 0) "" else category,
            ixroRixOffer = if ((key and 33554432) == 0) "" else ixroRixOffer,
            isAddNewWalletFlowFromPayment = if ((key and 67108864) == 0) false else isAddNewWalletFlowFromPayment,
        )
    }

    /**
     * Empty because DigitalWalletTransfer has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
