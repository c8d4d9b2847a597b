package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of AppVersionResponse: the fields it overrides. */
abstract class AppVersionInfo : BaseEntity() {
    abstract val appLink: String?
}
