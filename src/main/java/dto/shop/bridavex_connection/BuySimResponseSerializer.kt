/*
 * Converts BuySimResponse, a nullable list of BuySimItemResponse plus a nullable numberOfPages
 * string, to and from a format through a two-element descriptor. The list element's serializer
 * comes from BuySimResponse.childSerializers[0], a lazily built ListSerializer over
 * BuySimItemResponseSerializer, so each item passes through that object's own encode and decode
 * steps. Building the descriptor forces that lazy value when this object is initialized. Both keys
 * must appear on input, and either may carry null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto.shop.bridavex_connection

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BuySimResponseSerializer : GeneratedSerializer<BuySimResponse> {
    /**
     * Index 0 of the shared array is non-null, so the !! holds; the cast to KSerializer<Any> lets
     * the list serializer be wrapped as nullable and passed where the element type is erased.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("work.space.superapp.data.remote.dto.shop.bridavex_connection.BuySimResponse") {
            element("items", (BuySimResponse.childSerializers[0]!!.value as KSerializer<Any>).nullable.descriptor, isOptional = false)
            element("numberOfPages", String.serializer().nullable.descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: BuySimResponse) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeNullableSerializableElement(descriptor, 0, BuySimResponse.childSerializers[0]!!.value as KSerializer<Any>, value.items)
        // numberOfPages stays a string; no number parsing happens in this serializer.
        struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.numberOfPages)
        struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): BuySimResponse {
        val struct = decoder.beginStructure(descriptor)
        val childSerializers = BuySimResponse.childSerializers
        var seen = 0
        var itemsTmp: List<BuySimItemResponse>? = null
        var numberOfPagesTmp: String? = null

        while (true) {
            when (val idx = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The cast back to List<BuySimItemResponse>? is unchecked and holds only while
                    // childSerializers[0] builds lists of BuySimItemResponse.
                    itemsTmp = struct.decodeNullableSerializableElement(descriptor, 0, childSerializers[0]!!.value as KSerializer<Any>, itemsTmp) as List<BuySimItemResponse>?
                    seen = seen or 1
                }
                1 -> {
                    numberOfPagesTmp = struct.decodeNullableSerializableElement(descriptor, 1, String.serializer(), numberOfPagesTmp)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        struct.endStructure(descriptor)
        // Every field is required, even when its value is null
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Example: input holding only the items key gives seen 1; 1 and 3 is 1, so element 1 is
        // reported missing and this return is skipped.
        return BuySimResponse(items = itemsTmp, numberOfPages = numberOfPagesTmp)
    }

    /**
     * Same order as the descriptor; the list entry is the same shared lazy instance that serialize
     * and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (BuySimResponse.childSerializers[0]!!.value as KSerializer<Any>).nullable, // items
            String.serializer().nullable // numberOfPages
        )
    }

}
