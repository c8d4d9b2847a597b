/*
 * Converts GenerateOTPForWalletRequest to and from any kotlinx.serialization format, field by
 * field. Its descriptor declares four required string elements at indexes 0 to 3. serialize writes
 * them in that order. deserialize reads them in any order, marks each in a bitmask, and throws
 * unless all four arrived. The suppression opens the library's internal helpers to this file.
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
 * [KSerializer] implementation of [GenerateOTPForWalletRequest].
 */
@OptIn(InternalSerializationApi::class)
object GenerateOTPForWalletRequestSerializer : GeneratedSerializer<GenerateOTPForWalletRequest> {
    /**
     * The indexes assigned here by call order are the ones serialize, deserialize and the mask 15
     * rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.recharge.request.GenerateOTPForWalletRequest", this, 4).apply {
            addElement("walletType", false)
            addElement("walletMsisdn", false)
            addElement("useCase", false)
            addElement("termsCond", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Writes all four fields unconditionally, since none has a default to skip.
     */
    override fun serialize(encoder: Encoder, value: GenerateOTPForWalletRequest) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.walletType)
        output.encodeStringElement(descriptor, 1, value.walletMsisdn)
        output.encodeStringElement(descriptor, 2, value.useCase)
        output.encodeStringElement(descriptor, 3, value.termsCond)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GenerateOTPForWalletRequest {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null

        decoder.beginStructure(descriptor).run {
            var index: Int
            while (true) {
                // -1 from the decoder ends the loop; a repeated index overwrites the previous
                // value, and an index above 3 throws UnknownFieldException.
                index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        local0 = decodeStringElement(descriptor, 0)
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

                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)
        }

        // 15 is binary 1111, one bit per field. If termsCond is missing, the mask is 7, which
        // fails this test.
        if ((bitMask0 and 0xf) != 15) {
            // Compares the seen mask with 15 to find the unset bits; with mask 7 it reports
            // termsCond as the missing field.
            throwMissingFieldException(bitMask0, 15, descriptor)
        }

        // All four locals are non-null once the mask check has passed.
        return GenerateOTPForWalletRequest(
            walletType = local0!!,
            walletMsisdn = local1!!,
            useCase = local2!!,
            termsCond = local3!!,
        )
    }
}
