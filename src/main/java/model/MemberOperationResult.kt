package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of MemberOperationResponse: the fields it overrides. */
abstract class MemberOperationResult : BaseEntity() {
    abstract val status: String?
}
