/*
 * Encodes and decodes GetDealsRequest as a structure whose only element is cityName, at index 0.
 * The descriptor sets the element's name and index, and serialize, deserialize and
 * childSerializers must all use that same index. Decoding loops over the element indexes the
 * format reports, keeps the value and records that the element was seen. After the loop it rejects
 * input where cityName never appeared, even though the value itself may be null.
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
object GetDealsRequestSerializer : GeneratedSerializer<GetDealsRequest> {
    /**
     * The element count of 1 must equal the number of addElement calls, because the descriptor
     * sizes its element tables from it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.GetDealsRequest",
        GetDealsRequestSerializer,
        1
    ).apply {
        // Because isOptional is false, an absent key is an error rather than a silent null; an
        // explicit null value is still accepted.
        addElement("cityName", isOptional = false)
    }

    /**
     * Entries follow descriptor index order, and index 0 is a nullable String, so null is a legal
     * value for cityName.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable // cityName
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: GetDealsRequest) {
        val composite = encoder.beginStructure(descriptor)
        // The element is written even when cityName is null, and the encoder decides how to
        // represent the null.
        composite.encodeNullableSerializableElement(
            descriptor, 0, String.serializer(), value.cityName
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GetDealsRequest {
        var seen = 0
        var cityName: String? = null
        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // The format returns the index of the next key it reads, or DECODE_DONE when the
            // structure ends; any other index falls to the else branch and throws.
            val field = composite.decodeElementIndex(descriptor)
            when (field) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // If the key appears twice, the element is decoded again and the later value
                    // replaces the earlier one.
                    cityName = composite.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), cityName
                    )
                    seen = 1
                }
                else -> throw UnknownFieldException(field)
            }
        }
        // The structure is closed before the required-field check, so the decoder has consumed the
        // whole object before anything is reported missing.
        composite.endStructure(descriptor)
        // The only element is required
        if ((seen and 1) != 1) {
            // For example, input {} leaves seen at 0, and 0 and 1 is 0, so cityName is reported
            // missing; {"cityName":null} sets seen to 1 and builds a request with a null city.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return GetDealsRequest(cityName = cityName)
    }
}
