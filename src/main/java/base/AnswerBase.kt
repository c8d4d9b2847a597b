package base

import work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.InnerQuestionsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of AnswerResponse: the fields it overrides. */
abstract class AnswerBase : BaseEntity() {
    abstract val text: String?
    abstract val answer: List<InnerQuestionsResponse>?
}
