package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LoginIdDetailsResponse: the fields it overrides. */
abstract class LoginIdDetails : BaseEntity() {
    abstract val charji: String?
    abstract val bridavex: String?
    abstract val ptcl: String?
}
