/*
 * Converts AdMobResponse to and from a kotlinx Encoder or Decoder as a one-element structure keyed
 * ads. Both directions take the list serializer from AdMobResponse.childSerializers. Decoding
 * records in a bitmask whether the element arrived, and the seen constructor checks that mask.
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
import kotlinx.serialization.encoding.Encoder

public object AdMobResponseSerializer : GeneratedSerializer<AdMobResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.ad_mob.AdMobResponse", this, 1
    ).apply {
        // false marks ads as not optional, which matches the single bit the seen constructor
        // requires.
        addElement("ads", false)
    }

    override fun serialize(encoder: Encoder, value: AdMobResponse) {
        val composite = encoder.beginStructure(descriptor)
        val serializers = AdMobResponse.childSerializers
        composite.encodeNullableSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, value.ads)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): AdMobResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = AdMobResponse.childSerializers
        var ads: List<AdsResponse?>? = null
        var seen = 0
        var flag = true
        var serialDescId: Int
        while (flag) {
            // Indices arrive in input order until -1 ends the structure, and any index other than
            // 0 is rejected as unknown.
            serialDescId = composite.decodeElementIndex(descriptor)
            when {
                serialDescId == -1 -> flag = false
                serialDescId != 0 -> throw UnknownFieldException(serialDescId)
                else -> {
                    // The current ads is passed in as the previous value, so a repeated key is
                    // decoded against it. seen becomes 1 whether the value is a list or null.
                    ads = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        (childSerializers[0].value as KSerializer<Any?>),
                        ads
                    ) as List<AdsResponse?>?
                    seen = 1
                }
            }
        }
        composite.endStructure(descriptor)
        // If ads never appeared, seen stays 0 and the constructor throws a missing-field
        // exception.
        return AdMobResponse(seen, ads)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = AdMobResponse.childSerializers
        return arrayOf((childSerializers[0].value as KSerializer<Any>).nullable)
    }
}
