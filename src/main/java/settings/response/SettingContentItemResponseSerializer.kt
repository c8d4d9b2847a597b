/*
 * Reads and writes SettingContentItemResponse as two string elements, title at index 0 and content
 * at index 1. Unlike the member serializers, these strings are non-null. They go through
 * encodeStringElement and decodeStringElement with no nullable wrapper, and decoding fails unless
 * both keys appear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package settings.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SettingContentItemResponseSerializer : GeneratedSerializer<SettingContentItemResponse> {
    /**
     * Both elements are non-optional, and this order sets indices 0 and 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.settings.response.SettingContentItemResponse",
        SettingContentItemResponseSerializer, 2
    ).also { descriptor ->
        descriptor.addElement("title", false)
        descriptor.addElement("content", false)
    }


    /**
     * Interface default, since the class is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer()
            )
    }

    override fun serialize(encoder: Encoder, value: SettingContentItemResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.title)
        output.encodeStringElement(descriptor, 1, value.content)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SettingContentItemResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // These locals start null only to track absence; the properties themselves cannot be null.
        var title: String? = null
        var content: String? = null
        var seen = 0
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = false
                }

                0 -> {
                    // A repeated key simply overwrites the earlier value.
                    title = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    content = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Both properties are required
        if ((seen and 3) != 3) {
            // With only title present, seen is 1, and 1 and 3 gives 1, not 3, so this throws and
            // names content.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The !! cannot fail here, because the check above has already thrown unless both elements
        // were decoded into non-null strings.
        return SettingContentItemResponse(
            title = title!!,
            content = content!!
            )
    }
}
