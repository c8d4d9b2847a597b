package answersubmit

import kotlinx.serialization.Serializable

/**
 * Property order must match the descriptor indices, so answer is index 0.
 */
@Serializable
data class QuestionSubmitRequest(val answer: String) {
    // Decoding constructor: fails when answer was not read.
    constructor(seen: Int, answer: String?) : this(answer.also { if (1 != (seen and 1)) wo.throwMissingFieldException(seen, 1, QuestionSubmitRequestSerializer.descriptor) }!!)

    companion object
}
