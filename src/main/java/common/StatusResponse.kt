package common

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BoltonSubscribeResponse: the fields it overrides. */
abstract class StatusResponse : BaseEntity() {
    abstract val status: String?
}
