package base

import work.space.superapp.data.remote.dto.notification.response.NotificationHistoryItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of NotificationHistoryResponse: the fields it overrides. */
abstract class ListResponse : BaseEntity() {
    abstract val list: List<NotificationHistoryItemResponse>?
}
