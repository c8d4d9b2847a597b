package common

import work.space.superapp.data.remote.dto.inapp_rating.InAppSurveyListEntityResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ValmeVoResponse: the fields it overrides. */
abstract class InappRatingResponseBase : BaseEntity() {
    abstract val identifiers: String?
    abstract val doRating: Boolean?
    abstract val inAppSurveyListEntity: List<InAppSurveyListEntityResponse?>?
    abstract val showPlayStoreRating: String?
}
