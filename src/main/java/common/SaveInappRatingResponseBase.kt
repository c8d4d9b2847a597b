package common

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SaveValmeVoResponse: the fields it overrides. */
abstract class SaveInappRatingResponseBase : BaseEntity() {
    abstract val responseString: String?
}
