/*
 * Encodes and decodes AdsResponse as a four-element structure in the order screenName, native,
 * interstitial, banner. Strings use StringSerializer, the native list uses the lazy serializer at
 * index 1 of AdsResponse.childSerializers, and the nested ad settings use their own serializer
 * objects. Decoding gathers each element into a local and ORs one bit per index into seen. It then
 * passes the mask to the constructor, which enforces all four keys.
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

public object AdsResponseSerializer : GeneratedSerializer<AdsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.ad_mob.AdsResponse", this, 4
    ).apply {
        // These indices must match the ones used in serialize, deserialize and childSerializers,
        // and the slots of AdsResponse.childSerializers.
        addElement("screenName", false)
        addElement("native", false)
        addElement("interstitial", false)
        addElement("banner", false)
    }

    override fun serialize(encoder: Encoder, value: AdsResponse) {
        val composite = encoder.beginStructure(descriptor)
        val serializers = AdsResponse.childSerializers
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.screenName)
        // Index 1 is the only non-null slot in AdsResponse.childSerializers, so the safe call
        // yields the list serializer.
        composite.encodeNullableSerializableElement(descriptor, 1, (serializers[1]?.value as KSerializer<Any?>), value.native)
        composite.encodeNullableSerializableElement(descriptor, 2, (InterstitialAdResponseSerializer), value.interstitial)
        composite.encodeNullableSerializableElement(descriptor, 3, (BannerAdResponseSerializer), value.banner)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): AdsResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = AdsResponse.childSerializers
        var screenName: String? = null
        var native: List<*>? = null
        var interstitial: InterstitialAdResponse? = null
        var banner: BannerAdResponse? = null
        var seen = 0
        var flag = true
        var serialDescId: Int
        while (flag) {
            // Keys may come in any order, each index maps to its own bit, and -1 ends the loop.
            serialDescId = composite.decodeElementIndex(descriptor)
            when {
                serialDescId == -1 -> flag = false
                serialDescId == 0 -> {
                    screenName = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        screenName
                    )
                    // The bit values 1, 2, 4 and 8 line up with indices 0 to 3; if two indices
                    // shared a bit, a missing key would go unnoticed.
                    seen = seen or 1
                }
                serialDescId == 1 -> {
                    // Decoded as List<*> and cast to the element type only when the object is
                    // built.
                    native =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            (childSerializers[1]?.value as KSerializer<Any?>),
                            native
                        ) as List<*>?
                    seen = seen or 2
                }
                serialDescId == 2 -> {
                    interstitial =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            InterstitialAdResponseSerializer,
                            interstitial
                        )
                    seen = seen or 4
                }
                serialDescId == 3 -> {
                    banner =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            BannerAdResponseSerializer,
                            banner
                        )
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(serialDescId)
            }
        }
        composite.endStructure(descriptor)
        // For input holding only screenName and native, seen is 1 or 2, which is 3. The
        // constructor throws because 3 and 15 is not 15.
        return AdsResponse(seen, screenName, native as List<NativeAdResponse?>?, interstitial, banner)
    }

    /**
     * Returns one nullable serializer per element in index order, since every property type is
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = AdsResponse.childSerializers
        return arrayOf(
            StringSerializer.nullable,
            (childSerializers[1]?.value as KSerializer<Any>).nullable,
            (InterstitialAdResponseSerializer).nullable,
            (BannerAdResponseSerializer).nullable
        )
    }
}
