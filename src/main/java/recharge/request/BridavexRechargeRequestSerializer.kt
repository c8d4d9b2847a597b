/*
 * Turns a BridavexRechargeRequest into and out of any kotlinx.serialization format, field by
 * field. The descriptor declares two required string elements: index 0 is subscriberMsisdn and
 * index 1 is scratchCardNumber. serialize writes them in that order. deserialize accepts them in
 * whatever order the decoder reports, notes each one in a bitmask, and fails unless both were
 * seen. The file-level suppression lets this file call the library's internal helpers.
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
 * [KSerializer] implementation of [BridavexRechargeRequest].
 */
@OptIn(InternalSerializationApi::class)
object BridavexRechargeRequestSerializer : GeneratedSerializer<BridavexRechargeRequest> {
    /**
     * The indexes given here must match those used in serialize and deserialize; if only one place
     * is reordered, the values land in the wrong fields.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.recharge.request.BridavexRechargeRequest", this, 2).apply {
            addElement("subscriberMsisdn", false)
            addElement("scratchCardNumber", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
    )

    override fun serialize(encoder: Encoder, value: BridavexRechargeRequest) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.subscriberMsisdn)
        output.encodeStringElement(descriptor, 1, value.scratchCardNumber)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BridavexRechargeRequest {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null

        decoder.beginStructure(descriptor).run {
            var index: Int
            while (true) {
                // The decoder may report elements in any order. -1 ends the loop, a repeated
                // element overwrites the earlier value, and any other index throws
                // UnknownFieldException.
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

                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)
        }

        // 3 is binary 11, meaning both fields were seen. Input with only subscriberMsisdn leaves
        // the mask at 1, and the call throws MissingFieldException for scratchCardNumber.
        if (bitMask0 != 3) {
            throwMissingFieldException(bitMask0, 3, descriptor)
        }

        // Both locals are non-null here because the mask check passed.
        return BridavexRechargeRequest(
            subscriberMsisdn = local0!!,
            scratchCardNumber = local1!!,
        )
    }
}
