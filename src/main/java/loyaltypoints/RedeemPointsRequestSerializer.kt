/*
 * Encodes and decodes RedeemPointsRequest as a structure of seven nullable string elements. The
 * descriptor fixes each element's name and index, and serialize, deserialize and childSerializers
 * must keep that same order. Decoding collects values in whatever order the format supplies them
 * and marks each as a bit in the seen mask. After the structure closes, every key must have
 * appeared, whether or not its value is null. The request is then built from the collected values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package loyaltypoints

import kotlinx.serialization.ExperimentalSerializationApi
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

@Suppress("DuplicatedCode")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RedeemPointsRequestSerializer : GeneratedSerializer<RedeemPointsRequest> {
    /**
     * The count of 7 must equal the number of addElement calls below, and the position of each
     * call is its index in every other method here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.RedeemPointsRequest",
        RedeemPointsRequestSerializer,
        7
    ).apply {
        // Every element is registered as required, so the check after decoding expects bits 0x1
        // through 0x40, together 0x7f.
        addElement("dealId", isOptional = false)
        addElement("sessionId", isOptional = false)
        addElement("msisdn", isOptional = false)
        addElement("operator", isOptional = false)
        addElement("bundlePoints", isOptional = false)
        addElement("bundleName", isOptional = false)
        addElement("availablePoints", isOptional = false)
    }

    /**
     * One nullable String serializer per element in descriptor order, so bundlePoints and
     * availablePoints accept any string or null with no numeric check.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable, // dealId
            String.serializer().nullable, // sessionId
            String.serializer().nullable, // msisdn
            String.serializer().nullable, // operator
            String.serializer().nullable, // bundlePoints
            String.serializer().nullable, // bundleName
            String.serializer().nullable // availablePoints
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: RedeemPointsRequest) {
        // All seven elements are written in index order, and null values are handed to the encoder
        // rather than omitted.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(
            descriptor, 0, String.serializer(), value.dealId
        )
        composite.encodeNullableSerializableElement(
            descriptor, 1, String.serializer(), value.sessionId
        )
        composite.encodeNullableSerializableElement(
            descriptor, 2, String.serializer(), value.msisdn
        )
        composite.encodeNullableSerializableElement(
            descriptor, 3, String.serializer(), value.operator
        )
        composite.encodeNullableSerializableElement(
            descriptor, 4, String.serializer(), value.bundlePoints
        )
        composite.encodeNullableSerializableElement(
            descriptor, 5, String.serializer(), value.bundleName
        )
        composite.encodeNullableSerializableElement(
            descriptor, 6, String.serializer(), value.availablePoints
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RedeemPointsRequest {
        var seen = 0
        var dealId: String? = null
        var sessionId: String? = null
        var msisdn: String? = null
        var operator: String? = null
        var bundlePoints: String? = null
        var bundleName: String? = null
        var availablePoints: String? = null

        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // Indexes follow the order of keys in the input, so each branch handles one element on
            // its own and sets only its own bit.
            val field = composite.decodeElementIndex(descriptor)
            // Any index other than DECODE_DONE or 0 through 6 throws UnknownFieldException
            // carrying that index.
            when (field) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // A duplicate dealId key decodes again and replaces the earlier value, and
                    // OR-ing 0x1 again leaves the mask as it was.
                    dealId = composite.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), dealId
                    )
                    // Index n sets bit 1 shl n: index 0 gives 0x1 and index 6 gives 0x40, and OR
                    // keeps the bits set by earlier keys.
                    seen = seen or 0x1
                }

                1 -> {
                    sessionId = composite.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), sessionId
                    )
                    seen = seen or 0x2
                }

                2 -> {
                    msisdn = composite.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), msisdn
                    )
                    // For example, input lacking only msisdn never sets this bit and ends with
                    // seen at 0x7f minus 0x4, which is 0x7b.
                    seen = seen or 0x4
                }

                3 -> {
                    operator = composite.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), operator
                    )
                    seen = seen or 0x8
                }

                4 -> {
                    bundlePoints = composite.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), bundlePoints
                    )
                    seen = seen or 0x10
                }

                5 -> {
                    bundleName = composite.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(), bundleName
                    )
                    seen = seen or 0x20
                }

                6 -> {
                    availablePoints = composite.decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(), availablePoints
                    )
                    seen = seen or 0x40
                }

                else -> throw UnknownFieldException(field)
            }
        }
        // The structure is closed before validation, so the decoder finishes the object before any
        // missing element is reported.
        composite.endStructure(descriptor)
        // Every element is required
        if ((seen and 0x7f) != 0x7f) {
            // With seen at 0x7b, seen and 0x7f is 0x7b, not 0x7f, so this call raises the error;
            // the cleared bit 0x4 identifies msisdn as the missing element.
            throwMissingFieldException(seen, 0x7f, descriptor)
        }
        // Reached only when all seven keys were present, though any of the values passed here may
        // still be null.
        return RedeemPointsRequest(
            dealId = dealId,
            sessionId = sessionId,
            msisdn = msisdn,
            operator = operator,
            bundlePoints = bundlePoints,
            bundleName = bundleName,
            availablePoints = availablePoints
        )
    }
}
