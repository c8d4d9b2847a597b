/*
 * Converts GetCarousalListResponse to and from any kotlinx.serialization format as a structure
 * with a single element, genericCarousalList, at index 0. The descriptor declares that element,
 * and serialize always writes it, so a null list appears in the output as an explicit null.
 * deserialize reads element indices until the decoder reports the end and rejects any index other
 * than 0. It records index 0 in a bit mask and, after closing the structure, requires that the
 * element was present. The list serializer comes from the lazy array in GetCarousalListResponse's
 * companion, so both directions use the same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.carousel2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CarousalListSerializer : GeneratedSerializer<GetCarousalListResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.response.getcarousal.GetCarousalListResponse", this, 1).apply {
            // The false flag marks the element as not optional, so a missing-field report can name
            // it.
            addElement("genericCarousalList", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Wrapped in nullable because the property type allows null, and index 0 here must match
        // the descriptor's element 0.
        return arrayOf(GetCarousalListResponse.childSerializers[0].value.nullable)
    }

    override fun deserialize(decoder: Decoder): GetCarousalListResponse {
        val serializers = GetCarousalListResponse.childSerializers
        var readingElements = true
        var genericCarousalList: List<GetCarousalInnerListResponse>? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0

        while (readingElements) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is the end-of-structure signal from decodeElementIndex.
            if (index != -1) {
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                // If the key repeats, it is decoded again and replaces the earlier value, and a
                // null value is accepted here.
                genericCarousalList = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0].value, genericCarousalList)
                seenMask = seenMask or 1
            } else {
                readingElements = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The element is required even though its value may be null
        if ((seenMask and 1) != 1) {
            // Example: an input with no genericCarousalList key leaves seenMask at 0, and 0 and 1
            // is 0, so this throws.
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        return GetCarousalListResponse(
            genericCarousalList
        )
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: GetCarousalListResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, GetCarousalListResponse.childSerializers[0].value, value.genericCarousalList)
        compositeEncoder.endStructure(descriptor)
    }
}
