/*
 * Converts CategoryResponse to and from any kotlinx.serialization format through a four-element
 * descriptor with fixed indexes. serialize writes the properties at indexes 0–3. deserialize takes
 * elements in whatever order the decoder reports them, marks each arrival as a bit in seen, then
 * hands the mask to CategoryResponse's checking constructor. Element 3 gets its serializer from
 * CategoryResponse.childSerializers, so that slot must be filled before either direction runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package subscription.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object CategoryResponseSerializer : GeneratedSerializer<CategoryResponse> {

    /**
     * Indexes 0–3 here must match the order in serialize, the locals in deserialize and the bit
     * each element sets. The false argument marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.subscription.response.ptcl.CategoryResponse", this, 4).apply {
            addElement("name", false)
            addElement("sortOrder", false)
            addElement("type", false)
            addElement("incentiveDetails", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: CategoryResponse) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)

        val childSerializers = CategoryResponse.childSerializers

        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.name)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.sortOrder)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.type)
        // This is the only shared slot dereferenced with !!. Slots 0–2 of
        // CategoryResponse.childSerializers are null, and those elements use StringSerializer
        // instead.
        composite.encodeNullableSerializableElement(descriptor, 3, childSerializers[3]!!.value, value.incentiveDetails)

        composite.endStructure(descriptor)
    }

    /**
     * Returns one serializer per element, each made nullable to match the nullable properties.
     * Reading index 3 forces the shared lazy to build its serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = CategoryResponse.childSerializers

        return Array(4) { index ->
            if (index == 3) {
                childSerializers[index]!!.value.nullable
            } else {
                StringSerializer.nullable
            }
        }
    }

    override fun deserialize(decoder: Decoder): CategoryResponse {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)

        val childSerializers = CategoryResponse.childSerializers

        // one bit per decoded field
        var seen = 0
        // Cleared only when decodeElementIndex returns -1, the decoder's end-of-structure signal.
        var notDone = true

        var index0: String? = null
        var index1: String? = null
        var index2: String? = null
        var index3: List<IncentiveDetailsResponse>? = null

        while (notDone) {

            // Any index other than 0–3 or -1 raises UnknownFieldException.
            when (val decodedIndex = input.decodeElementIndex(descriptor)) {
                -1 -> notDone = false

                0 -> {
                    index0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, index0)
                    // The bit is set even when the decoded value is null, so an explicit null
                    // counts as present. A repeated key overwrites the earlier value, which is
                    // passed in as the previous one.
                    seen = seen or 1
                }
                1 -> {
                    index1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, index1)
                    seen = seen or 2
                }
                2 -> {
                    index2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, index2)
                    seen = seen or 4
                }
                3 -> {
                    // The result is cast to the list type because the shared slot is typed
                    // KSerializer<Any>.
                    index3 = input.decodeNullableSerializableElement(descriptor, 3, childSerializers[3]!!.value, index3) as List<IncentiveDetailsResponse>?
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(decodedIndex)
            }
        }

        input.endStructure(descriptor)
        // The constructor throws if any bit is missing. For example, a body with only name, type
        // and incentiveDetails gives seen = 1|4|8 = 13.
        return CategoryResponse(seen, index0, index1, index2, index3)
    }
}
