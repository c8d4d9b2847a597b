/*
 * Reads and writes UsageTabsResponse as four required, nullable elements: tabTitle, tabId,
 * cumulativeUsage and sortOrder at indices 0 to 3. deserialize collects values and a bit per
 * index, then calls the model's bitMask constructor, which throws unless all four bits are set.
 * The list element goes through the lazy String list serializer at index 2 of the model's
 * companion childSerializers. serialize writes all four elements, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dashboard.usage.ptcl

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

@OptIn(InternalSerializationApi::class)
object UsageTabsResponseSerializer : GeneratedSerializer<UsageTabsResponse> {

    /**
     * Element order sets the indices and bits used below. All four elements are required, matching
     * the 15 mask in the model.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.UsageTabsResponse", this, 4).apply {
            addElement("tabTitle", isOptional = false)
            addElement("tabId", isOptional = false)
            addElement("cumulativeUsage", isOptional = false)
            addElement("sortOrder", isOptional = false)
        }

    /**
     * Nullable wrappers let an explicit null be read for any element. Index 2 is the only
     * companion entry used here, and it must be non-null for the !! to pass.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = UsageTabsResponse.childSerializers
        return arrayOf(
            String.serializer().nullable,               // tabTitle
            String.serializer().nullable,               // tabId
            childSerializers[2]!!.value.nullable,       // cumulativeUsage
            String.serializer().nullable,               // sortOrder
        )
    }

    override fun deserialize(decoder: Decoder): UsageTabsResponse {
        val descriptor = descriptor
        val structure = decoder.beginStructure(descriptor)
        val childSerializers = UsageTabsResponse.childSerializers
        var tabTitle: String? = null
        var tabId: String? = null
        var cumulativeUsage: List<String>? = null
        var sortOrder: String? = null
        // Reading all four elements yields 0b1111 = 15. If cumulativeUsage is absent, the mask is
        // 11 and the constructor throws.
        var bitMask = 0
        var loop = true
        while (loop) {
            val i = structure.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> { tabTitle = structure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), tabTitle); bitMask = bitMask or 0b0001 }
                1 -> { tabId = structure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), tabId); bitMask = bitMask or 0b0010 }
                // The cast restores the element type lost by the KSerializer<Any> in the companion
                // array.
                2 -> { cumulativeUsage = structure.decodeNullableSerializableElement(descriptor, 2, childSerializers[2]!!.value, cumulativeUsage) as List<String>?; bitMask = bitMask or 0b0100 }
                3 -> { sortOrder = structure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), sortOrder); bitMask = bitMask or 0b1000 }
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        // sortOrder is passed before cumulativeUsage because that is the bitMask constructor's
        // parameter order. Swapping them here would not compile, since the two types differ.
        return UsageTabsResponse(bitMask, tabTitle, tabId, sortOrder, cumulativeUsage)
    }

    override fun serialize(encoder: Encoder, value: UsageTabsResponse) {
        val descriptor = descriptor
        val structure = encoder.beginStructure(descriptor)
        val childSerializers = UsageTabsResponse.childSerializers
        // Every element is written, null or not, so the output always carries all four keys the
        // decoder requires.
        structure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.tabTitle)
        structure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.tabId)
        structure.encodeNullableSerializableElement(descriptor, 2, childSerializers[2]!!.value, value.cumulativeUsage)
        structure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.sortOrder)
        structure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
