/*
 * Converts FeedBackDataResponse to and from a one-element structure whose only element, questions,
 * is a nested AnswerResponse handled by AnswerResponseSerializer. serialize calls the encoder for
 * that element even when it is null. deserialize reads element indexes until the decoder signals
 * the end. It then builds the response from a presence flag and the last questions value read.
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

object FeedBackDataResponseSerializer : GeneratedSerializer<FeedBackDataResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.FeedBackDataResponse", this, 1).apply {
        addElement("questions", false)
    }
    override fun serialize(encoder: Encoder, value: FeedBackDataResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, AnswerResponseSerializer, value.questions)
        composite.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override fun deserialize(decoder: Decoder): FeedBackDataResponse {
        val composite = decoder.beginStructure(descriptor)
        var readMore = true
        var seen = 0
        var questions: AnswerResponse? = null
        while (readMore) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readMore = false
                0 -> {
                    // A repeated questions key is decoded again with the earlier result passed in
                    // as the previous value, and the new result is kept.
                    questions = composite.decodeNullableSerializableElement(descriptor, 0, AnswerResponseSerializer, questions)

                    // Plain assignment is enough because there is a single element: seen is 1 if
                    // questions appeared at least once and 0 otherwise.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return FeedBackDataResponse(
            seen,
            questions
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AnswerResponseSerializer.nullable)
}
