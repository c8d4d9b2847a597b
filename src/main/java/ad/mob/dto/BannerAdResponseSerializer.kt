/*
 * Encodes and decodes BannerAdResponse as four nullable string elements using StringSerializer.
 * serialize writes them in index order. deserialize reads keys in whatever order the decoder
 * reports them, stores each one and sets its bit in seen, then leaves the required-key check to
 * the BannerAdResponse constructor.
 */
package ad.mob.dto

import kotlinx.serialization.KSerializer
import app.serial.UnknownFieldException
import serialization.ext.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import wo.EMPTY_SERIALIZER_ARRAY
import wo.GeneratedSerializer
import wo.PluginGeneratedSerialDescriptor
import wo.StringSerializer
import kotlinx.serialization.encoding.Encoder

public object BannerAdResponseSerializer : GeneratedSerializer<BannerAdResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.ad_mob.BannerAdResponse", this, 4
    ).apply {
        // All four are non-optional, so each must appear in the input, even with a null value.
        addElement("isEnabled", false)
        addElement("id", false)
        addElement("position", false)
        addElement("height", false)
    }

    override fun serialize(encoder: Encoder, value: BannerAdResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.isEnabled)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.id)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.position)
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.height)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): BannerAdResponse {
        // The structure is closed with endStructure after the loop and before the object is built.
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var isEnabled: String? = null
        var id: String? = null
        var position: String? = null
        var height: String? = null
        var seen = 0
        var flag = true
        var serialDescId: Int
        while (flag) {
            // -1 means there are no more elements, and an index past 3 raises
            // UnknownFieldException.
            serialDescId = composite.decodeElementIndex(descriptor)
            when {
                serialDescId == -1 -> flag = false
                serialDescId == 0 -> {
                    // The previous value is passed in, so a repeated key is decoded again against
                    // what was read before.
                    isEnabled = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, isEnabled)
                    seen = seen or 1
                }
                serialDescId == 1 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, id)
                    seen = seen or 2
                }
                serialDescId == 2 -> {
                    position =
                        composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, position)
                    seen = seen or 4
                }
                serialDescId == 3 -> {
                    height = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, height)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(serialDescId)
            }
        }
        composite.endStructure(descriptor)
        // Input with only isEnabled and id gives seen 1 or 2, which is 3. Since 3 and 15 is 3,
        // construction throws a missing-field exception.
        return BannerAdResponse(seen, isEnabled, id, position, height)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns one entry per element in index order, each nullable to match the String?
        // properties.
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
