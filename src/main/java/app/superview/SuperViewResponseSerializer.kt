/*
 * Serializes SuperViewResponse as a one-element structure whose list entry is written and read
 * through the serializer cached lazily in SuperViewResponse.childSerializers. serialize,
 * deserialize and childSerializers all read that same lazy value, so whichever runs first builds
 * it. Only the list field is handled here. Its key must appear in the input even when its value is
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.superview

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SuperViewResponseSerializer : GeneratedSerializer<SuperViewResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.dashboard.response.superview.SuperViewResponse",
        this, 1
    ).apply {
        // Not optional: a missing list key fails deserialization, while an explicit null is
        // accepted and yields a null list.
        addElement("list", false)
    }

    override fun serialize(encoder: Encoder, value: SuperViewResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor,0, SuperViewResponse.childSerializers[0].value, value.list)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): SuperViewResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val typedArguments = SuperViewResponse.childSerializers
        var obj0 : Any? = null
        var local = 1
        // Bit mask of the elements that were present in the input
        var seen = 0
        while (local != 0) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> local = 0
                0 -> {
                    // A null in the input decodes to null here; otherwise the cached list
                    // serializer decodes the entries.
                    obj0 = compositeDecoder.decodeNullableSerializableElement(descriptor,0, typedArguments[0].value, obj0)
                    // With only one element, plain assignment is enough; bit 1 stands for list.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The cast holds because obj0 is either null or the list produced by the
        // SuperViewUserResponse list serializer.
        return SuperViewResponse(obj0 as List<SuperViewUserResponse>?)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Wraps the cached serializer with nullable so that it matches the List? property type.
        return arrayOf(SuperViewResponse.childSerializers[0].value.nullable)
    }
}
