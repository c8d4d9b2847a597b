/*
 * Reads and writes ManageFavouriteListItemResponse by hand against a seven-element descriptor, and
 * stores the name property under the key "nickname". serialize writes every element in index
 * order. deserialize takes elements in whatever order the decoder reports them, keeps each in a
 * local, records the required ones in a bit mask, and builds the object only after the structure
 * ends. The file-level suppression lets it reach internal library members such as
 * throwMissingFieldException.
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
internal object ManageFavouriteListItemResponseSerializer : GeneratedSerializer<ManageFavouriteListItemResponse> {
    /**
     * The addElement order fixes indices 0 to 6 for serialize, deserialize and childSerializers
     * alike, so any reordering must be made in all three. Only txnType is marked optional, which
     * matches its null default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse", this, 7).apply {
        addElement("subscriberType", false)
        addElement("nickname", false)
        addElement("msisdn", false)
        addElement("network", false)
        addElement("isPinned", false)
        addElement("avatar", false)
        addElement("txnType", true)
    }

    /**
     * Writes all seven elements in descriptor order, nulls included, so the output always carries
     * every key.
     */
    override fun serialize(encoder: Encoder, value: ManageFavouriteListItemResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subscriberType)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.msisdn)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.network)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.isPinned)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.avatar)
        output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.txnType)
        output.endStructure(descriptor)
    }

    /**
     * The type has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): ManageFavouriteListItemResponse {
        val input = decoder.beginStructure(descriptor)
        // Each required element sets one bit, from subscriberType at 0x1 through avatar at 0x20.
        // txnType sets none.
        var seenItem = 0
        var subscriberType: String? = null
        var name: String? = null
        var msisdn: String? = null
        var network: String? = null
        var isPinned: String? = null
        var avatar: String? = null
        var txnType: String? = null
        // Despite its name, isDone being true means keep looping; it turns false only when the
        // decoder returns -1.
        var isDone = true
        while (isDone) {
            // The decoder returns -1 once the structure has no more elements. Any index other than
            // -1 to 6 is rejected below.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isDone = false
                0 -> {
                    // The current local is passed as the previous value, so a key seen twice
                    // leaves the later decoded value.
                    subscriberType = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), subscriberType)
                    seenItem = seenItem or 0x1
                }

                1 -> {
                    name = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                    seenItem = seenItem or 0x2
                }

                2 -> {
                    msisdn = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), msisdn)
                    seenItem = seenItem or 0x4
                }

                3 -> {
                    network = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), network)
                    seenItem = seenItem or 0x8
                }

                4 -> {
                    isPinned = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), isPinned)
                    seenItem = seenItem or 0x10
                }

                5 -> {
                    avatar = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), avatar)
                    seenItem = seenItem or 0x20
                }

                // txnType sets no bit, so the final check never fails when it is absent, and it
                // stays null.
                6 -> txnType = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), txnType)

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The first six properties are required; txnType may be absent
        if (0x3f != (seenItem and 0x3f)) {
            // If avatar is absent, seenItem is 0x1f, and 0x1f and 0x3f gives 0x1f, not 0x3f, so
            // this throws and names the missing field. An explicit null still sets its bit and
            // passes.
            throwMissingFieldException(seenItem, 0x3f, descriptor)
        }
        return ManageFavouriteListItemResponse(subscriberType = subscriberType, name = name, msisdn = msisdn, network = network, isPinned = isPinned, avatar = avatar, txnType = txnType)
    }

    /**
     * Seven nullable String serializers, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
}
