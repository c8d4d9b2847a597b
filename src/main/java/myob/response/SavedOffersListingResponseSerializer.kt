/*
 * Converts SavedOffersListingResponse to and from a one-element structure whose only element,
 * myobOffers, is a nullable list encoded with the companion's lazy list serializer. Each list
 * entry is handled by SavedOffersItemResponse.serializer(). Decoding records the element in bit 0
 * of a mask and leaves the presence check to the model's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package myob.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SavedOffersListingResponseSerializer: GeneratedSerializer<SavedOffersListingResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.myob.response.SavedOffersListingResponse", this, 1).apply {
            addElement("myobOffers", false)
        }

    override fun serialize(encoder: Encoder, value: SavedOffersListingResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.run {
            // The lazy value is created on first use, here or in deserialize, whichever runs
            // first.
            encodeNullableSerializableElement(serialDesc, 0, SavedOffersListingResponse.childSerializers[0].value, value.myobOffers)
            endStructure(serialDesc)
        }
    }

    override fun deserialize(decoder: Decoder): SavedOffersListingResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val serializers = SavedOffersListingResponse.childSerializers
        var bitmask0 = 0
        var local0: List<SavedOffersItemResponse>?=null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    // An empty list and an explicit null both set bit 0; only a missing key leaves
                    // the mask at 0 and makes the constructor throw.
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, serializers[0].value, local0)
                    bitmask0 = bitmask0 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return SavedOffersListingResponse(
            bitmask0,
            local0
        )
    }

    /**
     * nullable wraps the shared list serializer so the reported child type accepts null like the
     * property does.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SavedOffersListingResponse.childSerializers[0].value.nullable)
}
