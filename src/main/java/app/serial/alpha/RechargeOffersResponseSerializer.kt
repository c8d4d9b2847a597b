/*
 * Converts RechargeOffersResponse to and from a kotlinx.serialization structure with one required
 * element, recommendedListing. Its list serializer is taken lazily from
 * RechargeOffersResponse.serializers. deserialize loops until the decoder reports DECODE_DONE, and
 * serialize writes the single element even when it is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serial.alpha

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RechargeOffersResponseSerializer : GeneratedSerializer<RechargeOffersResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.ixsavex.response.recharge.RechargeOffersResponse",
        RechargeOffersResponseSerializer, 1
    ).apply {
        addElement("recommendedListing", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns element serializers by descriptor index; wrapping the list serializer in
        // nullable lets the element hold null.
        val listingSerializer = RechargeOffersResponse.serializers[0]!!.value as KSerializer<List<RechargeOffersListResponse>>
        return arrayOf(listingSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RechargeOffersResponse {
        val output = decoder.beginStructure(descriptor)
        val serializers = RechargeOffersResponse.serializers
        var recommendedListing: List<RechargeOffersListResponse>? = null
        // One bit per element that has been read
        var seen = 0
        while (true) {
            when (val index = output.decodeElementIndex(descriptor)) {
                0 -> {
                    // Each RechargeOffersListResponse inside the list is decoded through
                    // RechargeOffersListResponseSerializer, by way of the ListSerializer built in
                    // the companion.
                    recommendedListing = output.decodeNullableSerializableElement(descriptor, 0, serializers[0]!!.value as KSerializer<List<RechargeOffersListResponse>>, recommendedListing)
                    // With only one element, assigning 1 sets the same bit that or would.
                    seen = 1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(descriptor)
        // A body without the recommendedListing key leaves seen at 0 and fails here; an explicit
        // null passes and yields a null list.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return RechargeOffersResponse(
            recommendedListing,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RechargeOffersResponse) {
        val output = encoder.beginStructure(descriptor)
        val serializers = RechargeOffersResponse.serializers
        // This is the same companion serializer that deserialize uses, so reading and writing
        // agree on the list's element format.
        output.encodeNullableSerializableElement(descriptor, 0, serializers[0]!!.value as KSerializer<List<RechargeOffersListResponse>>, value.recommendedListing)
        output.endStructure(descriptor)
    }
}
