package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of MembersListResponse: the fields it overrides. */
abstract class FamilyMember : BaseEntity() {
    abstract val msisdn: String?
    abstract val owner: String?
    abstract val status: String?
    abstract val you: String?
}
