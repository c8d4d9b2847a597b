/*
 * Converts a QuestionSubmitResponse to and from a structure with one required element, status.
 * serialize writes status at index 0. deserialize loops over the indices the decoder reports,
 * keeps the last status it reads, and passes that value with a presence bit mask to the checking
 * constructor.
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

object QuestionSubmitResponseSerializer : GeneratedSerializer<QuestionSubmitResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.login.answer.QuestionSubmitResponse", this, 1).apply {
        addElement("status", false)
    }
    /**
     * Entries follow element index order, so the single StringSerializer describes status at index
     * 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
    override fun serialize(encoder: Encoder, value: QuestionSubmitResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.status)
        output.endStructure(serialDesc)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZERS
    override fun deserialize(decoder: Decoder): QuestionSubmitResponse {
        val serialDesc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var status: String? = null
        var bits0 = 0
        var decoding: Boolean = true
        while (decoding) {
            val index = input.decodeElementIndex(serialDesc)
            // -1 ends the loop once the decoder has no elements left. Any index other than -1 or 0
            // throws UnknownFieldException, and no response is built.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    status = input.decodeStringElement(serialDesc, 0)
                    // If status never arrives, bits0 stays 0 and the constructor's check on bit 0
                    // fails, so no response with a null status is ever built.
                    bits0 = bits0 or 0b00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return QuestionSubmitResponse(bits0, status)
    }
}
