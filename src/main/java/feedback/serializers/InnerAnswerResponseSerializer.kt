/*
 * Converts InnerAnswerResponse to and from a structure of two non-optional elements, text and
 * answer, at indexes 0 and 1. serialize hands both values to the encoder in index order, nulls
 * included. deserialize loops over the indexes the decoder reports, so field order in the input
 * does not matter. It passes the constructor a bit mask of the elements present plus the decoded
 * values. The answer list uses the serializer held at index 1 of
 * InnerAnswerResponse.childSerializers.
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

object InnerAnswerResponseSerializer : GeneratedSerializer<InnerAnswerResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.InnerAnswerResponse", this, 2).apply {
        addElement("text", false)
        addElement("answer", false)
    }
    override fun serialize(encoder: Encoder, value: InnerAnswerResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.text)
        composite.encodeNullableSerializableElement(descriptor, 1, InnerAnswerResponse.childSerializers[1].value, value.answer)
        composite.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override fun deserialize(decoder: Decoder): InnerAnswerResponse {
        val composite = decoder.beginStructure(descriptor)
        var readMore = true
        // seen gains 1 for text and 2 for answer; for example, input with text only yields 1, and
        // an empty structure yields 0.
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
                    // The decoded value is cast to List<*>? to fit the local, and a repeated
                    // answer key replaces the earlier list.
                    answer = composite.decodeNullableSerializableElement(descriptor, 1, InnerAnswerResponse.childSerializers[1].value, answer) as List<*>?

                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return InnerAnswerResponse(
            seen,
            text,
            answer
        )
    }

    /**
     * Both child serializers are wrapped as nullable, matching the nullable encode and decode
     * calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, InnerAnswerResponse.childSerializers[1].value.nullable)
}
