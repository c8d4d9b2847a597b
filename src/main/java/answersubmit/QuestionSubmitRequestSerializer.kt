/*
 * Converts a QuestionSubmitRequest to and from a structure whose only element, answer, is a
 * required string. serialize writes answer at index 0. deserialize reads elements until the
 * decoder has none left and records in a bit mask which ones arrived. It then passes that mask and
 * the answer to the two-argument constructor, which checks the mask.
 */
package answersubmit

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.generated.EMPTY_SERIALIZERS
import app.generated.GeneratedSerializer
import app.generated.PluginGeneratedSerialDescriptor
import app.generated.StringSerializer
import app.serial.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object QuestionSubmitRequestSerializer : GeneratedSerializer<QuestionSubmitRequest> {
    /**
     * The element count of 1 must match the number of addElement calls, and answer's position
     * here, index 0, is the index that serialize and deserialize both use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.login.answer.QuestionSubmitRequest", this, 1).apply {
        addElement("answer", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
    override fun serialize(encoder: Encoder, value: QuestionSubmitRequest) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.answer)
        output.endStructure(serialDesc)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZERS
    override fun deserialize(decoder: Decoder): QuestionSubmitRequest {
        val serialDesc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var answer: String? = null
        var bits0 = 0
        var decoding: Boolean = true
        // A repeated answer element simply overwrites the local, so the value decoded last is the
        // one kept.
        while (decoding) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    answer = input.decodeStringElement(serialDesc, 0)
                    // Bit 0 stands for index 0. When answer arrives, bits0 becomes 1, and the
                    // constructor's check of seen and 1 passes. When answer is absent, bits0 stays
                    // 0 and construction fails.
                    bits0 = bits0 or 0b00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return QuestionSubmitRequest(bits0, answer)
    }
}
