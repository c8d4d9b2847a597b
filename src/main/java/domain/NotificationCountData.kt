package domain

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of NotificationCountResponse: the fields it overrides. */
abstract class NotificationCountData : BaseEntity() {
    abstract val notificationCount: String?
}
