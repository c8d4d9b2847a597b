/*
 * Serializes DashboardMenuResponse as a structure with one element, list, encoded and decoded
 * through the list serializer kept lazily in DashboardMenuResponse's companion. deserialize reads
 * elements by index until the decoder reports -1, records in a mask whether list was seen, and
 * hands the mask and the value to the secondary constructor, which throws when list is missing.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package data.dashboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DashboardMenuResponseSerializer : GeneratedSerializer<DashboardMenuResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.dashboard.response.DashboardMenuResponse",
        this,
        1
    ).apply {
        addElement("list", false)
    }

    override fun serialize(encoder: Encoder, value: DashboardMenuResponse) {
        val output = encoder.beginStructure(descriptor)
        // Uses the non-nullable encode call because list is never null in DashboardMenuResponse.
        output.encodeSerializableElement(descriptor, 0, DashboardMenuResponse.childSerializers[0].value as KSerializer<List<ChildMenuResponse>>, value.list)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): DashboardMenuResponse {
        val input = decoder.beginStructure(descriptor)
        val serializers = DashboardMenuResponse.childSerializers
        var list: List<ChildMenuResponse>? = null
        var flagsBitmask = 0
        var decodeSequentially = true
        while (decodeSequentially) {
            val decodeIndex = input.decodeElementIndex(descriptor)
            when (decodeIndex) {
                -1 -> decodeSequentially = false
                0 -> {
                    // Assigns the mask rather than OR-ing because there is only one bit; a
                    // repeated list key decodes again, receiving the prior list as the previous
                    // value.
                    list = input.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<ChildMenuResponse>>, list); flagsBitmask = 1
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        input.endStructure(descriptor)
        return DashboardMenuResponse(flagsBitmask, list)
    }

    /**
     * Order and count must match the descriptor: one entry, the list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DashboardMenuResponse.childSerializers[0].value
    )
}
