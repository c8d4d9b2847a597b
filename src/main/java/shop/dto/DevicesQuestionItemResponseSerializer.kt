/*
 * Reads and writes DevicesQuestionItemResponse against a two-position descriptor, with question at
 * 0 and answers at 1. Writing sends the question through composite.o with o1_2.a and the answers
 * through composite.p with the serializer from childSerializers[1], then calls u. Reading loops
 * over ordinals until -1, setting 0x1 or 0x2 for each position read, and both bits must be set
 * before the object is built.
 */
package shop.dto

import wo.b1_2
import wo.c0_2
import wo.d1_2
import wo.o1_2

object DevicesQuestionItemResponseSerializer : c0_2<DevicesQuestionItemResponse> {
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = d1_2("work.space.superapp.data.remote.dto.shop.DevicesQuestionItemResponse", this, 2).apply {
        k("question", false)
        k("answers", false)
    }

    override fun a(encoder: yo.y_2, value: DevicesQuestionItemResponse) {
        val composite: yo.y_2 = encoder.a(descriptor)
        val serialDesc = this.descriptor
        @Suppress("UNCHECKED_CAST")
        val codec = DevicesQuestionItemResponse.childSerializers[1]!!.value as kotlinx.serialization.KSerializer<List<String?>>
        var index = 0
        composite.o(serialDesc, index++, o1_2.a, value.question)
        // answers is declared non-null in the model, and here it goes through composite.p rather
        // than the o call used for the nullable question.
        composite.p(serialDesc, index++, codec, value.answers)
        composite.u(serialDesc)
    }

    override fun c(decoder: vo.b_2): DevicesQuestionItemResponse {
        val serialDesc = descriptor
        val serialHelper: vo.a_2 = decoder.w(serialDesc)
        val saveSerial = DevicesQuestionItemResponse.childSerializers
        var question: String? = null
        var answers: List<String?>? = null
        var loop = true
        var bitMask = 0
        while (loop) {
            when (val ordinal = serialHelper.y(serialDesc)) {
                -1 -> loop = false
                0 -> {
                    question = serialHelper.e(serialDesc, 0, o1_2.a, question)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    answers = serialHelper.k(serialDesc, 1, saveSerial[1]!!.value, answers) as List<String?>
                    bitMask = bitMask or 0x2
                }
                else -> throw so.i_2(ordinal)
            }
        }
        serialHelper.A(serialDesc)
        // Both fields are required; a missing one raises the missing-field error
        if ((bitMask and 3) != 3) {
            b1_2.h(bitMask, 3, descriptor)
        }
        // answers is only ever assigned by the non-null cast in branch 1, so once position 1 has
        // been read the !! finds a value.
        return DevicesQuestionItemResponse(question, answers!!)
    }

    override fun b(): Array<kotlinx.serialization.KSerializer<*>> = b1_2.b

    /**
     * Position 0 is wrapped with to.a_2.a as in the other serializers, while position 1 is the
     * list serializer itself, unwrapped.
     */
    override fun d(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        to.a_2.a(o1_2.a),
        DevicesQuestionItemResponse.childSerializers[1]!!.value
    )

    override fun e(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor
}
