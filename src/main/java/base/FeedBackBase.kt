package base

import work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.AnswerResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of FeedBackDataResponse: the fields it overrides. */
abstract class FeedBackBase : BaseEntity() {
    abstract val questions: AnswerResponse?
}
