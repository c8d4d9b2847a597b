/*
 * Converts InnerQuestionsResponse to and from a structure of two non-optional elements, text at
 * index 0 and question at index 1, where question is a nested InnerAnswerResponse. Writing and
 * reading question are delegated to InnerAnswerResponseSerializer, so one InnerQuestionsResponse
 * carries a text plus an answer object with its own text and list. deserialize accepts the
 * elements in any order and passes the constructor a bit mask of the ones that appeared.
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

object InnerQuestionsResponseSerializer : GeneratedSerializer<InnerQuestionsResponse> {
    /**
     * These index positions must stay in step with the indexes used in serialize, deserialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.InnerQuestionsResponse", this, 2).apply {
        addElement("text", false)
        addElement("question", false)
    }
    override fun serialize(encoder: Encoder, value: InnerQuestionsResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.text)
        composite.encodeNullableSerializableElement(descriptor, 1, InnerAnswerResponseSerializer, value.question)
        composite.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override fun deserialize(decoder: Decoder): InnerQuestionsResponse {
        val composite = decoder.beginStructure(descriptor)
        var readMore = true
        // Bit 1 records text and bit 2 records question, so input with both yields 3 and input
        // with question only yields 2.
        var seen = 0
        var text: String? = null
        var question: InnerAnswerResponse? = null
        while (readMore) {
            // An index outside 0 and 1 reaches the else branch and throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readMore = false
                0 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, text)

                    seen = seen or 1
                }
                1 -> {
                    question = composite.decodeNullableSerializableElement(descriptor, 1, InnerAnswerResponseSerializer, question)

                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return InnerQuestionsResponse(
            seen,
            text,
            question
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, InnerAnswerResponseSerializer.nullable)
}
