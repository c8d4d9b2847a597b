/*
 * Converts FNFListingResponse to and from a one-element structure whose only element, fnfList, is
 * handled by the list serializer kept in FNFListingResponse.childSerializers. Decoding reads
 * elements until the decoder reports the end and marks fnfList as seen. Input that never supplied
 * fnfList is rejected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.second

import app.model.orders.ManageFavouriteListItemResponse as FNFListing
import kotlinx.serialization.ExperimentalSerializationApi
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

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object FNFListingResponseSerializer : GeneratedSerializer<FNFListingResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.fnf.response.FNFListingResponse", this, 1).apply {
        // Non-optional: input must contain fnfList, though its value may be null.
        addElement("fnfList", false)
    }

    override fun serialize(encoder: Encoder, value: FNFListingResponse) {
        val struct = encoder.beginStructure(descriptor)
        // This slot array is typed with non-null Lazy values, so no !! is used; the unchecked cast
        // restores the list element type.
        struct.encodeNullableSerializableElement(
                descriptor,
                0,
        FNFListingResponse.childSerializers[0].value as KSerializer<List<FNFListing?>>,
                value.fnfList
        )
        struct.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FNFListingResponse {
        // bit mask of the elements read so far
        var seen = 0
        var fnfList: List<FNFListing?>? = null
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // -1 ends the loop; index 0 is the only element, and anything else throws
            // UnknownFieldException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    fnfList = reader.decodeNullableSerializableElement(
                            descriptor,
                            0,
            FNFListingResponse.childSerializers[0].value as KSerializer<List<FNFListing?>>,
                            fnfList
                    )
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // If fnfList never appeared, seen stays 0 and this throws MissingFieldException; a fnfList
        // that is present but null still sets the bit and yields a response with fnfList null.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return FNFListingResponse(fnfList)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
                (FNFListingResponse.childSerializers[0].value as KSerializer<List<FNFListing?>>).nullable
        )
}
