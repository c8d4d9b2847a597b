/*
 * Converts DigitalWalletRequest to and from any kotlinx.serialization format, field by field. The
 * descriptor lists 23 string elements whose indexes, 0 through 22, follow the constructor order
 * and are shared by serialize, deserialize and the bitmask checks. serialize writes every element
 * in index order, but skips fromCms (index 20) when it holds its default and the format does not
 * ask for defaults. deserialize collects elements in any order into nullable locals and sets one
 * bit per element seen. It then requires every bit except bit 20 before building the object,
 * filling fromCms with "false" when it was absent. The suppression gives access to the library's
 * internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package recharge.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * [KSerializer] implementation of [DigitalWalletRequest].
 */
@OptIn(InternalSerializationApi::class)
object DigitalWalletRequestSerializer : GeneratedSerializer<DigitalWalletRequest> {
    /**
     * The serial name and element list define the wire shape. Adding or moving a field means
     * updating, together, the indexes in serialize, the deserialize branches, both mask constants
     * and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.recharge.request.DigitalWalletRequest", this, 23).apply {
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
            addElement("termsCond", false)
            addElement("packetType", false)
            // true marks fromCms as optional, matching its default value in the data class, so a
            // payload without it still decodes.
            addElement("fromCms", true)
            addElement("cnic", false)
            addElement("useCase", false)
        }

    /**
     * The request type is not generic, so there are no type parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One String serializer per element, 23 in all, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Writes elements in ascending index order inside one structure; endStructure must follow the
     * last element so the format can close the object.
     */
    override fun serialize(encoder: Encoder, value: DigitalWalletRequest) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.walletType)
        output.encodeStringElement(descriptor, 1, value.ecareNameEn)
        output.encodeStringElement(descriptor, 2, value.ecareNameUr)
        output.encodeStringElement(descriptor, 3, value.payCellNo)
        output.encodeStringElement(descriptor, 4, value.operationType)
        output.encodeStringElement(descriptor, 5, value.subtype)
        output.encodeStringElement(descriptor, 6, value.vasId)
        output.encodeStringElement(descriptor, 7, value.rechargeType)
        output.encodeStringElement(descriptor, 8, value.product)
        output.encodeStringElement(descriptor, 9, value.amount)
        output.encodeStringElement(descriptor, 10, value.totalAmount)
        output.encodeStringElement(descriptor, 11, value.walletMsisdn)
        output.encodeStringElement(descriptor, 12, value.walletOtp)
        output.encodeStringElement(descriptor, 13, value.ptclPaymentType)
        output.encodeStringElement(descriptor, 14, value.ptclNo)
        output.encodeStringElement(descriptor, 15, value.ptclAccountId)
        output.encodeStringElement(descriptor, 16, value.ptclInvoice)
        output.encodeStringElement(descriptor, 17, value.token)
        output.encodeStringElement(descriptor, 18, value.termsCond)
        output.encodeStringElement(descriptor, 19, value.packetType)
        // fromCms is optional: written only when defaults are encoded or it differs from "false"
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.fromCms != "false") output.encodeStringElement(descriptor, 20, value.fromCms)
        // Elements after fromCms keep their own indexes whether or not fromCms was written.
        output.encodeStringElement(descriptor, 21, value.cnic)
        output.encodeStringElement(descriptor, 22, value.useCase)
        output.endStructure(descriptor)
    }

    /**
     * Builds the request only after the decoder reports it is done and the mask check passes. A
     * decoding exception inside the loop leaves before endStructure is reached.
     */
    override fun deserialize(decoder: Decoder): DigitalWalletRequest {
        // Local N holds element N, and bit N of bitMask0 records that it arrived; 23 bits fit in
        // one Int, so a single mask covers every field.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        var local11: String? = null
        var local12: String? = null
        var local13: String? = null
        var local14: String? = null
        var local15: String? = null
        var local16: String? = null
        var local17: String? = null
        var local18: String? = null
        var local19: String? = null
        var local20: String? = null
        var local21: String? = null
        var local22: String? = null

        decoder.beginStructure(descriptor).run {
            var index: Int
            while (true) {
                // The decoder may report elements in any order. -1 ends the loop, a repeated index
                // overwrites the earlier value, and an index above 22 throws
                // UnknownFieldException.
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        local0 = decodeStringElement(descriptor, 0)
                        // Setting the bit right after the value is read keeps the mask in step
                        // with the locals.
                        bitMask0 = bitMask0 or (1 shl 0)
                    }

                    1 -> {
                        local1 = decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or (1 shl 1)
                    }

                    2 -> {
                        local2 = decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or (1 shl 2)
                    }

                    3 -> {
                        local3 = decodeStringElement(descriptor, 3)
                        bitMask0 = bitMask0 or (1 shl 3)
                    }

                    4 -> {
                        local4 = decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or (1 shl 4)
                    }

                    5 -> {
                        local5 = decodeStringElement(descriptor, 5)
                        bitMask0 = bitMask0 or (1 shl 5)
                    }

                    6 -> {
                        local6 = decodeStringElement(descriptor, 6)
                        bitMask0 = bitMask0 or (1 shl 6)
                    }

                    7 -> {
                        local7 = decodeStringElement(descriptor, 7)
                        bitMask0 = bitMask0 or (1 shl 7)
                    }

                    8 -> {
                        local8 = decodeStringElement(descriptor, 8)
                        bitMask0 = bitMask0 or (1 shl 8)
                    }

                    9 -> {
                        local9 = decodeStringElement(descriptor, 9)
                        bitMask0 = bitMask0 or (1 shl 9)
                    }

                    10 -> {
                        local10 = decodeStringElement(descriptor, 10)
                        bitMask0 = bitMask0 or (1 shl 10)
                    }

                    11 -> {
                        local11 = decodeStringElement(descriptor, 11)
                        bitMask0 = bitMask0 or (1 shl 11)
                    }

                    12 -> {
                        local12 = decodeStringElement(descriptor, 12)
                        bitMask0 = bitMask0 or (1 shl 12)
                    }

                    13 -> {
                        local13 = decodeStringElement(descriptor, 13)
                        bitMask0 = bitMask0 or (1 shl 13)
                    }

                    14 -> {
                        local14 = decodeStringElement(descriptor, 14)
                        bitMask0 = bitMask0 or (1 shl 14)
                    }

                    15 -> {
                        local15 = decodeStringElement(descriptor, 15)
                        bitMask0 = bitMask0 or (1 shl 15)
                    }

                    16 -> {
                        local16 = decodeStringElement(descriptor, 16)
                        bitMask0 = bitMask0 or (1 shl 16)
                    }

                    17 -> {
                        local17 = decodeStringElement(descriptor, 17)
                        bitMask0 = bitMask0 or (1 shl 17)
                    }

                    18 -> {
                        local18 = decodeStringElement(descriptor, 18)
                        bitMask0 = bitMask0 or (1 shl 18)
                    }

                    19 -> {
                        local19 = decodeStringElement(descriptor, 19)
                        bitMask0 = bitMask0 or (1 shl 19)
                    }

                    // Only this branch sets bit 20 (0x100000), which later decides whether fromCms
                    // comes from the input or from its default.
                    20 -> {
                        local20 = decodeStringElement(descriptor, 20)
                        bitMask0 = bitMask0 or (1 shl 20)
                    }

                    21 -> {
                        local21 = decodeStringElement(descriptor, 21)
                        bitMask0 = bitMask0 or (1 shl 21)
                    }

                    22 -> {
                        local22 = decodeStringElement(descriptor, 22)
                        bitMask0 = bitMask0 or (1 shl 22)
                    }

                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // The structure is closed before the required-field check, so a missing field is
            // reported only after the whole object has been read.
            endStructure(descriptor)
        }

        // every field except the optional fromCms (bit 20) is required
        if ((bitMask0 and 0x6fffff) != 0x6fffff) {
            // 0x6fffff and 7340031 are the same value: bits 0–19 and 21–22 set, bit 20 clear.
            // Masking first makes the test ignore whether fromCms arrived. For example, a payload
            // lacking cnic but carrying fromCms ends with mask 0x5fffff. Masked, that is 0x4fffff,
            // not 0x6fffff, so the call throws MissingFieldException naming cnic.
            throwMissingFieldException(bitMask0, 7340031, descriptor)
        }

        // Every required local is non-null after the mask check, so the !! assertions hold.
        // fromCms alone is chosen by bit 20: it gets "false" when the element never arrived and
        // the decoded string otherwise.
        return DigitalWalletRequest(
            walletType = local0!!,
            ecareNameEn = local1!!,
            ecareNameUr = local2!!,
            payCellNo = local3!!,
            operationType = local4!!,
            subtype = local5!!,
            vasId = local6!!,
            rechargeType = local7!!,
            product = local8!!,
            amount = local9!!,
            totalAmount = local10!!,
            walletMsisdn = local11!!,
            walletOtp = local12!!,
            ptclPaymentType = local13!!,
            ptclNo = local14!!,
            ptclAccountId = local15!!,
            ptclInvoice = local16!!,
            token = local17!!,
            termsCond = local18!!,
            packetType = local19!!,
            fromCms = if ((0x100000 and bitMask0) == 0) "false" else local20!!,
            cnic = local21!!,
            useCase = local22!!,
        )
    }
}
