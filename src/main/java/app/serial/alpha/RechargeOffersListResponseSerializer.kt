/*
 * Converts RechargeOffersListResponse to and from a kotlinx.serialization structure with two
 * elements, offers and band. The descriptor fixes each key and its index. deserialize reads
 * elements in whatever order the decoder reports them and records each one in a bit mask.
 * serialize writes both elements in index order. The offers list serializer is looked up by index
 * in RechargeOffersListResponse.serializers, so that array must keep the descriptor's order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serial.alpha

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

@OptIn(InternalSerializationApi::class)
object RechargeOffersListResponseSerializer : GeneratedSerializer<RechargeOffersListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.ixsavex.response.recharge.RechargeOffersListResponse",
        RechargeOffersListResponseSerializer, 2
    ).apply {
        addElement("offers", isOptional = false)
        addElement("band", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The cast is unchecked: index 0 of the companion array must hold the list serializer, and
        // position i of the returned array must match descriptor element i.
        val offersSerializer = RechargeOffersListResponse.serializers[0]!!.value as KSerializer<List<RechargeOffersDTOResponse>>
        return arrayOf(offersSerializer.nullable, String.serializer().nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RechargeOffersListResponse {
        val output = decoder.beginStructure(descriptor)
        val serializers = RechargeOffersListResponse.serializers
        var offers: List<RechargeOffersDTOResponse>? = null
        var band: String? = null
        // One bit per element that has been read
        var seen = 0
        while (true) {
            when (val index = output.decodeElementIndex(descriptor)) {
                0 -> {
                    // The earlier value is passed as the old value, so a key that appears twice
                    // still decodes; setting the bit with or leaves the mask unchanged on a
                    // repeat.
                    offers = output.decodeNullableSerializableElement(descriptor, 0, serializers[0]!!.value as KSerializer<List<RechargeOffersDTOResponse>>, offers)
                    seen = seen or 1
                }
                1 -> {
                    band = output.decodeNullableSerializableElement(descriptor, 1, String.serializer(), band)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(descriptor)
        // Both keys are required even when their value is null. Example: if only offers appeared,
        // seen is 1, and 1 and 3 is 1, not 3, so decoding throws.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return RechargeOffersListResponse(
            offers,
            band,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RechargeOffersListResponse) {
        val output = encoder.beginStructure(descriptor)
        val serializers = RechargeOffersListResponse.serializers
        // Nulls are written too, so the output always carries both keys and passes the
        // required-key check when read back.
        output.encodeNullableSerializableElement(descriptor, 0, serializers[0]!!.value as KSerializer<List<RechargeOffersDTOResponse>>, value.offers)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.band)
        output.endStructure(descriptor)
    }
}
