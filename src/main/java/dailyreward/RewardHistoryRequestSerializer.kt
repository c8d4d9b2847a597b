/*
 * Maps RewardHistoryRequest to and from a kotlinx.serialization structure holding one required
 * string element, identifier, at index 0. serialize writes it and closes the structure.
 * deserialize walks the decoder's element indices until the end marker, storing identifier and a
 * seen flag. It throws for unknown indices or a missing identifier.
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

object RewardHistoryRequestSerializer: GeneratedSerializer<RewardHistoryRequest> {

    /**
     * Element count 1 matches the single addElement call, and the serial name is this fixed string
     * rather than the class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.daily_reward.request.RewardHistoryRequest", this, 1).apply {
                addElement("identifier", isOptional = false)
    }

    /**
     * Index 0 of this array pairs with descriptor element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: RewardHistoryRequest) {
                val descriptor = this.descriptor
                val beginStructure = encoder.beginStructure(descriptor)
                beginStructure.encodeStringElement(descriptor, 0, value.identifier)
                beginStructure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RewardHistoryRequest {
                val descriptor = this.descriptor
                val beginStructure = decoder.beginStructure(descriptor)
                var identifier: String? = null
                var decoding = true
                // Becomes 1 once identifier is read; a repeated identifier just overwrites the
                // stored string.
                var seen = 0
                while (decoding) {
                        // -1 means no elements remain; every index besides 0 is rejected.
                        when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                                -1 -> decoding = false
                                0 -> {
                                        identifier = beginStructure.decodeStringElement(descriptor, 0)
                                        seen = 1
                                }
                                else -> throw UnknownFieldException(decodeElementIndex)
                        }
                }
                beginStructure.endStructure(descriptor)
                // the single element is required
                if (1 != (seen and 1)) {
                        // Thrown when seen is still 0, such as for an input object with no
                        // identifier key.
                        throwMissingFieldException(seen, 1, descriptor)
                }
                // The assertion holds because seen becomes 1 only in the branch that assigns
                // identifier.
                return RewardHistoryRequest(identifier!!)
    }

}
