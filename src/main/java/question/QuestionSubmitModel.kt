/*
 * Wraps one answer string as a HeadersBuilder subtype, and build copies it into a
 * QuestionSubmitRequest.
 */
package question

import answersubmit.QuestionSubmitRequest
import base.HeadersBuilder

data class QuestionSubmitModel(
    val answer : String


) : HeadersBuilder(3) {
    override fun build(): QuestionSubmitRequest {
        return QuestionSubmitRequest(
            answer = answer,
        )
    }
}
