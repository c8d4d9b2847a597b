/*
 * Encodes and decodes InterstitialAdResponse as two nullable string elements, isEnabled at index 0
 * and id at index 1. Decoding tracks the keys it sees in a two-bit mask, and the class's seen
 * constructor checks that mask against 3.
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

public object InterstitialAdResponseSerializer : GeneratedSerializer<InterstitialAdResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.ad_mob.InterstitialAdResponse", this, 2
    ).apply {
        // Both elements are required, and the order here fixes the indices that serialize and
        // deserialize use.
        addElement("isEnabled", false)
        addElement("id", false)
    }

    override fun serialize(encoder: Encoder, value: InterstitialAdResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.isEnabled)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.id)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): InterstitialAdResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var isEnabled: String? = null
        var id: String? = null
        var seen = 0
        var flag = true
        var serialDescId: Int
        while (flag) {
            // Any index other than 0, 1 or -1 ends decoding with UnknownFieldException.
            serialDescId = composite.decodeElementIndex(descriptor)
            when {
                serialDescId == -1 -> flag = false
                serialDescId == 0 -> {
                    isEnabled = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, isEnabled)
                    seen = seen or 1
                }
                serialDescId == 1 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, id)
                    // If only id is present, seen stays at 2. Since 2 and 3 is 2, the constructor
                    // throws.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(serialDescId)
            }
        }
        composite.endStructure(descriptor)
        // The argument order follows the secondary constructor, which takes seen between isEnabled
        // and id.
        return InterstitialAdResponse(isEnabled, seen, id)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns nullable string serializers for both elements, in index order.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable)
    }
}
