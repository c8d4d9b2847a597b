package domain

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DevicesQuestionItemResponse: the fields it overrides. */
abstract class DevicesQuestionItem : BaseEntity() {
    abstract val question: String?
    abstract val answers: List<String?>
}
