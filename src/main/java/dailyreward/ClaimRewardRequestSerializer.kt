/*
 * Encodes and decodes ClaimRewardRequest through kotlinx.serialization using a fixed seven-element
 * descriptor. serialize writes elements 0 to 6 in declaration order inside one structure.
 * deserialize reads elements in whatever order the decoder reports them, marks each in a bit mask,
 * and rejects unknown indices or any missing element. The descriptor's addElement order, the
 * childSerializers array and the indices in both methods must stay aligned, since a shift in one
 * pairs values with the wrong field names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package dailyreward

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ClaimRewardRequestSerializer: GeneratedSerializer<ClaimRewardRequest> {

    /**
     * The serial name is this fixed string rather than the Kotlin class name. The element count 7
     * must equal the number of addElement calls below, and none of the elements is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.daily_reward.request.ClaimRewardRequest", this, 7).apply {
                addElement("value", isOptional = false)
                addElement("apId", isOptional = false)
                addElement("day", isOptional = false)
                addElement("dayIdentifier", isOptional = false)
                addElement("claimType", isOptional = false)
                addElement("type", isOptional = false)
                addElement("price", isOptional = false)
    }

    /**
     * Position i holds the serializer for descriptor element i, and all seven are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Writes every field unconditionally, since none is optional, and closes the structure only
     * after the last one.
     */
    override fun serialize(encoder: Encoder, value: ClaimRewardRequest) {
                val descriptor = this.descriptor
                val beginStructure = encoder.beginStructure(descriptor)
                beginStructure.encodeStringElement(descriptor, 0, value.value)
                beginStructure.encodeStringElement(descriptor, 1, value.apId)
                beginStructure.encodeStringElement(descriptor, 2, value.day)
                beginStructure.encodeStringElement(descriptor, 3, value.dayIdentifier)
                beginStructure.encodeStringElement(descriptor, 4, value.claimType)
                beginStructure.encodeStringElement(descriptor, 5, value.type)
                beginStructure.encodeStringElement(descriptor, 6, value.price)
                beginStructure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ClaimRewardRequest {
                val descriptor = this.descriptor
                val beginStructure = decoder.beginStructure(descriptor)
                // Bit i is set once element i has been read; for example, reading only value and
                // day gives 1 or 4 = 5.
                var seen = 0
                var value: String? = null
                var apId: String? = null
                var day: String? = null
                var dayIdentifier: String? = null
                var claimType: String? = null
                var type: String? = null
                var price: String? = null
                var decoding = true
                while (decoding) {
                        // -1 signals that the structure has no more elements; any index outside 0
                        // to 6 means the input names a field this descriptor lacks.
                        when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                                -1 -> decoding = false
                                0 -> {
                                        // If an element appears twice, the later value replaces
                                        // the earlier one and the bit stays set.
                                        value = beginStructure.decodeStringElement(descriptor, 0)
                                        seen = seen or 1
                                }
                                1 -> {
                                        apId = beginStructure.decodeStringElement(descriptor, 1)
                                        seen = seen or 2
                                }
                                2 -> {
                                        day = beginStructure.decodeStringElement(descriptor, 2)
                                        seen = seen or 4
                                }
                                3 -> {
                                        dayIdentifier = beginStructure.decodeStringElement(descriptor, 3)
                                        seen = seen or 0x8
                                }
                                4 -> {
                                        claimType = beginStructure.decodeStringElement(descriptor, 4)
                                        seen = seen or 0x10
                                }
                                5 -> {
                                        type = beginStructure.decodeStringElement(descriptor, 5)
                                        seen = seen or 0x20
                                }
                                6 -> {
                                        price = beginStructure.decodeStringElement(descriptor, 6)
                                        seen = seen or 0x40
                                }
                                else -> throw UnknownFieldException(decodeElementIndex)
                        }

                }
                beginStructure.endStructure(descriptor)
                // every one of the seven elements is required
                if (0x7f != (seen and 0x7f)) {
                        // 0x7f covers the seven low bits. If price is absent, seen is 0x3f and the
                        // exception is built from the bits left clear.
                        throwMissingFieldException(seen, 0x7f, descriptor)
                }
                // Each bit in the mask is set only together with its variable, so after the check
                // none of these non-null assertions can throw.
                return ClaimRewardRequest(value!!, apId!!, day!!, dayIdentifier!!, claimType!!, type!!, price!!)
    }

}
