/*
 * Encodes and decodes ManageFavouriteListResponse with a three-element descriptor in which every
 * element is required. The list element goes through the lazy serializer in
 * ManageFavouriteListResponse.childSerializers[0], so that entry must stay non-null. deserialize
 * uses the same seen-bit pattern as the item serializer, with one bit per property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.orders

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ManageFavouriteListResponseSerializer : GeneratedSerializer<ManageFavouriteListResponse> {
    /**
     * Indices 0 to 2 are shared by serialize, deserialize and childSerializers, and no element is
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse", this, 3).apply {
        addElement("favoriteAccounts", false)
        addElement("parentMsisdn", false)
        addElement("parentId", false)
    }

    override fun serialize(encoder: Encoder, value: ManageFavouriteListResponse) {
        val output = encoder.beginStructure(descriptor)
        // The list is written through ListSerializer over
        // ManageFavouriteListItemResponse.serializer(), and a null list is written as null.
        output.encodeNullableSerializableElement(descriptor, 0, ManageFavouriteListResponse.childSerializers[0]!!.value as KSerializer<List<ManageFavouriteListItemResponse>>, value.favoriteAccounts)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.parentMsisdn)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.parentId)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): ManageFavouriteListResponse {
        val input = decoder.beginStructure(descriptor)
        // The companion array is read once, so the list branch below uses that same lazy entry.
        val serializers = ManageFavouriteListResponse.childSerializers
        var seenItem = 0
        var favoriteAccounts: List<ManageFavouriteListItemResponse>? = null
        var isDone = true
        var parentMsisdn: String? = null
        var parentId: String? = null
        while (isDone) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isDone = false
                0 -> {
                    favoriteAccounts = input.decodeNullableSerializableElement(descriptor, 0, serializers[0]!!.value, favoriteAccounts) as List<ManageFavouriteListItemResponse>?
                    seenItem = seenItem or 0x1
                }

                1 -> {
                    parentMsisdn = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), parentMsisdn)
                    seenItem = seenItem or 0x2
                }

                2 -> {
                    parentId = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), parentId)
                    seenItem = seenItem or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // All three properties are required
        if (7 != (seenItem and 7)) {
            throwMissingFieldException(seenItem, 7, descriptor)
        }
        return ManageFavouriteListResponse(favoriteAccounts = favoriteAccounts, parentMsisdn = parentMsisdn, parentId = parentId)
    }

    /**
     * The list serializer is wrapped as nullable to match the nullable favoriteAccounts property.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf((ManageFavouriteListResponse.childSerializers[0]!!.value as KSerializer<List<ManageFavouriteListItemResponse>>).nullable, String.serializer().nullable, String.serializer().nullable)
}
