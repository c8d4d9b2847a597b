package common

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DeleteCardResponse: the fields it overrides. */
abstract class DeleteCardResponseBase : BaseEntity() {
    abstract val status: String?
}
