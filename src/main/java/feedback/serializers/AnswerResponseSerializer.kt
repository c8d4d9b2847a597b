/*
 * Converts AnswerResponse to and from a two-element structure, with text at index 0 and answer at
 * index 1. serialize writes both elements in index order and hands null values to the encoder
 * rather than skipping them. deserialize takes elements in whatever order the decoder reports them
 * and keeps the last value read for each. It then gives the constructor a bit mask of which
 * elements were present, together with the two values.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// The plugin-generated serializer helpers are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feedback.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AnswerResponseSerializer : GeneratedSerializer<AnswerResponse> {
    /**
     * The count 2 must match the two addElement calls below, and the false flag records that
     * neither element is optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.AnswerResponse", this, 2).apply {
        addElement("text", false)
        addElement("answer", false)
    }
    override fun serialize(encoder: Encoder, value: AnswerResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.text)
        // The list serializer comes from AnswerResponse.childSerializers, the same entry that
        // deserialize and childSerializers use.
        composite.encodeNullableSerializableElement(descriptor, 1, AnswerResponse.childSerializers[1].value, value.answer)
        composite.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override fun deserialize(decoder: Decoder): AnswerResponse {
        val composite = decoder.beginStructure(descriptor)
        var readMore = true
        // Bit 1 marks text as read and bit 2 marks answer, so input holding only answer leaves
        // seen at 2, and both fields give 3.
        var seen = 0
        var text: String? = null
        var answer: List<*>? = null
        while (readMore) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readMore = false
                0 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, text)

                    seen = seen or 1
                }
                1 -> {
                    answer = composite.decodeNullableSerializableElement(descriptor, 1, AnswerResponse.childSerializers[1].value, answer) as List<*>?

                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return AnswerResponse(
            seen,
            text,
            answer
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, AnswerResponse.childSerializers[1].value.nullable)
}
