package answersubmit

import kotlinx.serialization.Serializable

/**
 * Property order must match the descriptor indices, so answer is index 0.
 */
@Serializable
data class QuestionSubmitRequest(val answer: String) {
    companion object
}
