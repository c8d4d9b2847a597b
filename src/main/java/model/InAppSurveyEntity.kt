package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of InAppSurveyListEntityResponse: the fields it overrides. */
abstract class InAppSurveyEntity : BaseEntity() {
    abstract val label: String?
    abstract val title: String?
    abstract val value: String?
}
