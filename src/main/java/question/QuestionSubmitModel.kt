package question

import answersubmit.QuestionSubmitRequest
import headers.HeadersBuilder

data class QuestionSubmitModel(
    val answer : String


) : HeadersBuilder(3) {
    /**
     * Only the answer is copied into the request.
     */
    override fun buildRequest(): QuestionSubmitRequest {
        return QuestionSubmitRequest(
            answer = answer,
        )
    }
}
