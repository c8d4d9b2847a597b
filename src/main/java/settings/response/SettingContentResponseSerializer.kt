/*
 * Reads and writes SettingContentResponse as a one-element structure whose only element,
 * staticContent, is a nested object. That nested object is handled by
 * SettingContentItemResponseSerializer. The outer serializer handles only the staticContent key,
 * while title and content inside it are checked by the inner serializer. A missing inner key
 * therefore fails there, before this serializer resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package settings.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SettingContentResponseSerializer : GeneratedSerializer<SettingContentResponse> {
    /**
     * One non-optional element, so the key staticContent must appear.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.settings.response.SettingContentResponse",
        SettingContentResponseSerializer, 1
    ).also { descriptor ->
        descriptor.addElement("staticContent", false)
    }


    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }


    /**
     * The inner serializer itself, not nullable, since staticContent cannot be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SettingContentItemResponseSerializer
            )
    }

    override fun serialize(encoder: Encoder, value: SettingContentResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, SettingContentItemResponseSerializer, value.staticContent)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SettingContentResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var staticContent: SettingContentItemResponse? = null
        var seen = 0
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = false
                }

                0 -> {
                    // A repeated key decodes again, with the earlier object passed as the old
                    // value.
                    staticContent = input.decodeSerializableElement(descriptor, 0, SettingContentItemResponseSerializer, staticContent)
                    // Plain assignment gives the same result as or-ing here, since 1 is the only
                    // bit.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The single property is required
        if ((seen and 1) != 1) {
            // Input without staticContent leaves seen at 0, and 0 and 1 is 0, so this throws and
            // names staticContent.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // staticContent!! holds because the check above throws whenever element 0 was never
        // decoded.
        return SettingContentResponse(
            staticContent = staticContent!!
            )
    }
}
