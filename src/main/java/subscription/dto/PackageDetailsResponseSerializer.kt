/*
 * Converts PackageDetailsResponse through a four-element descriptor; the data class names this
 * object as its serializer. Elements 0–2 are nullable strings, and element 3 uses the lazy
 * serializer held in PackageDetailsResponse.childSerializers. Decoding gathers the values and a
 * presence bitmask in any key order, then the checking constructor rejects the result unless all
 * four keys appeared.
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

internal object PackageDetailsResponseSerializer : GeneratedSerializer<PackageDetailsResponse> {

    /**
     * The element order here fixes the indexes used by serialize, by the deserialize branches and
     * by the bit values 1, 2, 4 and 8.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.subscription.response.ptcl.PackageDetailsResponse", this, 4).apply {
            addElement("packageLabel", false)
            addElement("packageName", false)
            addElement("price", false)
            addElement("category", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: PackageDetailsResponse) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)

        val childSerializers = PackageDetailsResponse.childSerializers

        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.packageLabel)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.packageName)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.price)
        // category is passed untyped as List<*>. Whatever serializer slot 3 provides decides how
        // its items are written.
        composite.encodeNullableSerializableElement(descriptor, 3, childSerializers[3]!!.value, value.category)

        composite.endStructure(descriptor)
    }

    /**
     * Each entry is made nullable because every property may be null. Index 3 forces the shared
     * lazy to build its serializer on first call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = PackageDetailsResponse.childSerializers

        return Array(4) { index ->
            if (index == 3) {
                childSerializers[index]!!.value.nullable
            } else {
                StringSerializer.nullable
            }
        }
    }

    override fun deserialize(decoder: Decoder): PackageDetailsResponse {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)

        val childSerializers = PackageDetailsResponse.childSerializers

        // one bit per decoded field
        var seen = 0
        // Stays true until decodeElementIndex returns -1. Any other unexpected index throws
        // UnknownFieldException.
        var notDone = true

        var index0: String? = null
        var index1: String? = null
        var index2: String? = null
        var index3: List<*>? = null

        while (notDone) {

            when (val decodedIndex = input.decodeElementIndex(descriptor)) {
                -1 -> notDone = false

                0 -> {
                    index0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, index0)
                    // The bit marks the key as present even if its value is null, so explicit
                    // nulls pass the constructor's check.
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
                    // Cast needed because the slot serializer is typed KSerializer<Any>. A
                    // repeated key replaces the previous value.
                    index3 = input.decodeNullableSerializableElement(descriptor, 3, childSerializers[3]!!.value, index3) as List<*>?
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(decodedIndex)
            }
        }

        input.endStructure(descriptor)
        // For example, a body with packageLabel, packageName and price but no category gives seen
        // = 7, and the constructor throws.
        return PackageDetailsResponse(seen, index0, index1, index2, index3)
    }
}
