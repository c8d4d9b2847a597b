/*
 * Converts issue list items to and from any kotlinx.serialization format. The descriptor declares
 * four required elements at indices 0 to 3. serialize writes them in that order. deserialize
 * accepts them in whatever order the decoder yields and sets a bit in a mask for each one. It then
 * hands the mask to the item's checking constructor. Index 2 in both directions uses the lazy list
 * serializer from the item's companion object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.helpandsupport.selfhelp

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

/**
 * Serializer for help and support issue list items.
 */
@OptIn(InternalSerializationApi::class)
object IssueListItemResponseSerializer : GeneratedSerializer<IssueListItemResponse> {
    /**
     * This serial name, not the Kotlin class name, is what any format or lookup that reads the
     * descriptor's name will see.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.helpandsupport.selfhelp.HelpAndSupportIssueListItemResponse",
        this,
        4
    ).apply {
        // Call order fixes the element indices used by serialize, deserialize and
        // childSerializers. Passing false marks each element as not optional.
        addElement("identifier", false)
        addElement("name", false)
        addElement("subCategory", false)
        addElement("sortOrder", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 2 is the only entry the companion fills, so this is the one serializer that cannot
        // be built here directly.
        val subCategorySerializer =
            IssueListItemResponse.childSerializers[2]?.value as KSerializer<List<*>>
        // Entries must follow descriptor order. Each is nullable to match the nullable properties.
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            subCategorySerializer.nullable,
            String.serializer().nullable
        )
    }

    /**
     * The item type has no type parameters, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun serialize(encoder: Encoder, value: IssueListItemResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serializers = IssueListItemResponse.childSerializers
        // A null property is written as the format's null marker, not left out, so decoding still
        // sees the element and sets its bit.
        output.encodeNullableSerializableElement(
            desc,
            0,
            String.serializer(),
            value.identifier
        )
        output.encodeNullableSerializableElement(
            desc,
            1,
            String.serializer(),
            value.name
        )
        output.encodeNullableSerializableElement(
            desc,
            2,
            serializers[2]?.value as KSerializer<List<*>>,
            value.subCategory
        )
        output.encodeNullableSerializableElement(
            desc,
            3,
            String.serializer(),
            value.sortOrder
        )
        // endStructure must come after every element has been written, so that the format can
        // close the object.
        output.endStructure(desc)
    }

    /**
     * The loop reads elements until the decoder reports it is done (-1). Each element read sets
     * its bit in bitMask. An index the descriptor does not define throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): IssueListItemResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = IssueListItemResponse.childSerializers
        var identifier: String? = null
        var name: String? = null
        var subCategory: List<*>? = null
        var sortOrder: String? = null
        // Bit n set means element n was read. For example, input with only identifier and name
        // ends with mask 3.
        var bitMask = 0
        var decoding = true

        while (decoding) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> decoding = false
                0 -> {
                    // If a key appears twice, the later value replaces the earlier one, and OR-ing
                    // the bit again changes nothing.
                    identifier = input.decodeNullableSerializableElement(
                        desc,
                        0,
                        String.serializer(),
                        identifier
                    )
                    bitMask = bitMask or 1
                }

                1 -> {
                    name = input.decodeNullableSerializableElement(
                        desc,
                        1,
                        String.serializer(),
                        name
                    )
                    bitMask = bitMask or 2
                }

                2 -> {
                    subCategory = input.decodeNullableSerializableElement(
                        desc,
                        2,
                        serializers[2]?.value as KSerializer<List<*>>,
                        subCategory
                    )
                    bitMask = bitMask or 4
                }

                3 -> {
                    sortOrder = input.decodeNullableSerializableElement(
                        desc,
                        3,
                        String.serializer(),
                        sortOrder
                    )
                    bitMask = bitMask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before construction, so a missing-field error is raised only
        // after the whole input has been consumed.
        input.endStructure(desc)
        // Fields never read stay null with their bits clear. The constructor then throws instead
        // of returning an item with silent nulls.
        return IssueListItemResponse(
            seen1 = bitMask,
            identifier = identifier,
            name = name,
            sortOrder = sortOrder,
            subCategory = subCategory
        )
    }
}
