package models

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of the replies to plain actions (logout, reward claim); callers read no fields. */
abstract class ActionResponse : BaseEntity()
